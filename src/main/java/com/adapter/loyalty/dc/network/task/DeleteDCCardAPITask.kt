/*
 * Deletes one loyalty card through the DC service and turns the outcome into a
 * DeleteLoyaltyCardAPIResponse. fetchFromService builds the client from the request headers, sends
 * the delete to consumers/{consumerId}/cards/{cardId}/, then maps success, HTTP error or exception
 * to a status, CardResponse and message.
 */
package com.adapter.loyalty.dc.network.task

import com.adapter.loyalty.BaseAPITask
import com.adapter.loyalty.dc.network.DCApi
import com.adapter.loyalty.model.api.request.DeleteLoyaltyCardAPIRequest
import com.adapter.loyalty.model.api.response.DeleteLoyaltyCardAPIResponse
import com.adapter.loyalty.model.response.offers.CardResponse
import com.google.gson.Gson
import java.io.Serializable

class DeleteDCCardAPITask <ApiResponse: Serializable> : BaseAPITask<DeleteLoyaltyCardAPIRequest, DeleteLoyaltyCardAPIResponse<ApiResponse>>() {

    override fun fetchFromService(request: DeleteLoyaltyCardAPIRequest): DeleteLoyaltyCardAPIResponse<ApiResponse> {
        try {
            // execute() runs the call synchronously on the calling thread.
            val mResponse = dcApiConfiguration(request.headers, DCApi::class.java)
                .deleteLoyalityCardServiceCall("consumers/${request.consumerId}/cards/${request.cardId}/").execute()

            return if (mResponse.isSuccessful) {
                // A null body, which is common for a delete, is passed on as an empty CardResponse.
                DeleteLoyaltyCardAPIResponse(mResponse.code(), mResponse.body() ?: CardResponse(), mResponse.message())
            } else {
                // A missing error body (through !!) or unparsable JSON throws here and ends in the
                // catch below.
                DeleteLoyaltyCardAPIResponse(mResponse.code(),
                    Gson().fromJson(mResponse.errorBody()!!.string(), CardResponse::class.java),
                    mResponse.message())
            }
        } catch (e: Exception) {
            // Any thrown exception becomes UNKNOWN_ERROR with an empty CardResponse; a null
            // message becomes the text "null".
            return DeleteLoyaltyCardAPIResponse(UNKNOWN_ERROR, CardResponse(), e.message.toString())
        }
    }
}
