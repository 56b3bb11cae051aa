/*
 * Result of a redeem-offers call: the HTTP status, nullable RedemptionOffers, and a message for
 * BaseAPIResponse.
 */
package com.adapter.loyalty.model.api.response

import com.adapter.loyalty.model.response.BaseAPIResponse
import com.adapter.loyalty.model.response.offers.RedemptionOffers
import java.io.Serializable

class RedeemOffersAPIResponse<T: Serializable>(val httpStatus: Int, val apiResponse: RedemptionOffers?, message: String?) : BaseAPIResponse(message)
