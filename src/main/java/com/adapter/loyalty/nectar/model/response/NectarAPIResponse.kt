/*
 * Wraps an HTTP status code and a RedemptionOffers payload, and passes the message text to the
 * BaseAPIResponse constructor.
 */
package com.adapter.loyalty.nectar.model.response

import com.adapter.loyalty.model.response.BaseAPIResponse
import com.adapter.loyalty.model.response.offers.RedemptionOffers
import java.io.Serializable

class NectarAPIResponse<out T : Serializable>(val httpStatus: Int,
                                              val apiResponse: RedemptionOffers,
                                              message: String) : BaseAPIResponse(message)
