/*
 * Result of adding a card: the HTTP status, a nullable CardResponse, and a message passed to
 * BaseAPIResponse.
 */
package com.adapter.loyalty.model.api.response

import com.adapter.loyalty.model.response.BaseAPIResponse
import com.adapter.loyalty.model.response.offers.CardResponse
import java.io.Serializable

class AddLoyaltyCardAPIResponse<T: Serializable>(val httpStatus: Int, val apiResponse: CardResponse?, message: String?) : BaseAPIResponse(message)
