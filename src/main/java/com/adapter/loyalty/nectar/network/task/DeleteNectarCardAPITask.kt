/*
 * Sends the card DELETE for one consumer and card on the calling thread and maps the reply into a
 * DeleteLoyaltyCardAPIResponse. A 2xx reply without a body still counts as success. A non-2xx
 * reply has its error body parsed by Gson. Any Exception, including a missing error body, produces
 * UNKNOWN_ERROR with an empty CardResponse.
 */
package com.adapter.loyalty.nectar.network.task

import com.adapter.loyalty.BaseAPITask
import com.adapter.loyalty.model.api.request.DeleteLoyaltyCardAPIRequest
import com.adapter.loyalty.model.api.response.DeleteLoyaltyCardAPIResponse
import com.adapter.loyalty.model.response.offers.CardResponse
import com.adapter.loyalty.nectar.network.NectarAPI
import com.google.gson.Gson
import retrofit2.Response
import java.io.Serializable

class DeleteNectarCardAPITask<ApiResponse : Serializable> : BaseAPITask<DeleteLoyaltyCardAPIRequest, DeleteLoyaltyCardAPIResponse<ApiResponse>>() {
    override fun fetchFromService(request: DeleteLoyaltyCardAPIRequest): DeleteLoyaltyCardAPIResponse<ApiResponse> {
        return try {
            val apiConfig = nectarApiConfiguration(request.headers, NectarAPI::class.java)

            // Unlike the add path, this one ends in a slash after the card id. For example, it
            // gives consumers/42/cards/7/.
            val response: Response<CardResponse> = apiConfig.deleteLoyalityCardServiceCall("consumers/${request.consumerId}/cards/${request.cardId}/").execute()
            if (response.isSuccessful) {
                // A null body, which is common for a delete, is passed on as an empty CardResponse.
                DeleteLoyaltyCardAPIResponse(response.code(), response.body() ?: CardResponse(), response.message())
            } else {
                // errorBody()!! throws when there is no error body; that case and unparsable JSON
                // are both caught below.
                DeleteLoyaltyCardAPIResponse(response.code(), Gson().fromJson(response.errorBody()!!.string(), CardResponse::class.java), response.message())
            }
        } catch (e: Exception) {
            // The payload here is never null, and a missing exception message becomes the text
            // "null".
            DeleteLoyaltyCardAPIResponse(UNKNOWN_ERROR, CardResponse(), "" + e.message)
        }
    }
}
