/*
 * Result of verifying a card: the HTTP status, a nullable CommonResponse, and a message for
 * BaseAPIResponse.
 */
package com.adapter.loyalty.model.api.response

import com.adapter.loyalty.model.response.BaseAPIResponse
import com.adapter.loyalty.model.response.offers.CommonResponse
import java.io.Serializable

class VerifyLoyaltyCardAPIResponse<T: Serializable>(val httpStatus: Int, val apiResponse: CommonResponse?, message: String?) : BaseAPIResponse(message)
