/*
 * Result of deleting a card: DeleteDCCardAPITask fills in a status, a CardResponse and a message,
 * using UNKNOWN_ERROR on exceptions.
 */
package com.adapter.loyalty.model.api.response

import com.adapter.loyalty.model.response.BaseAPIResponse
import com.adapter.loyalty.model.response.offers.CardResponse
import java.io.Serializable

class DeleteLoyaltyCardAPIResponse<T: Serializable>(val httpStatus: Int, val apiResponse: CardResponse?, message: String?) : BaseAPIResponse(message)
