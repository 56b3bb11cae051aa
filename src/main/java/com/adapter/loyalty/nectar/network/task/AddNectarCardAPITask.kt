/*
 * Runs the add-card POST on the calling thread and turns every outcome into an
 * AddLoyaltyCardAPIResponse. A 2xx reply carries the parsed body. A non-2xx reply has its raw
 * error body parsed by Gson into a CardResponse. Any Exception becomes UNKNOWN_ERROR with an empty
 * CardResponse, so fetchFromService hands back a response object instead of throwing one.
 */
package com.adapter.loyalty.nectar.network.task

import com.adapter.loyalty.BaseAPITask
import com.adapter.loyalty.model.api.request.AddLoyaltyCardAPIRequest
import com.adapter.loyalty.model.api.response.AddLoyaltyCardAPIResponse
import com.adapter.loyalty.model.response.offers.CardResponse
import com.adapter.loyalty.nectar.network.NectarAPI
import com.google.gson.Gson
import retrofit2.Response
import java.io.Serializable

class AddNectarCardAPITask<ApiResponse : Serializable> : BaseAPITask<AddLoyaltyCardAPIRequest, AddLoyaltyCardAPIResponse<ApiResponse>>() {
    override fun fetchFromService(request: AddLoyaltyCardAPIRequest): AddLoyaltyCardAPIResponse<ApiResponse> {
        return try {
            val apiConfig = nectarApiConfiguration(request.headers, NectarAPI::class.java)

            val response: Response<CardResponse> = apiConfig.addLoyalityCardServiceCall(request.addCardRequest, "consumers/${request.consumerId}/cards").execute()
            if (response.isSuccessful) {
                // If the reply has no body, this cast throws, and the catch below turns that into
                // UNKNOWN_ERROR.
                AddLoyaltyCardAPIResponse(response.code(), response.body() as CardResponse, response.message())
            } else {
                // If there is no error body, the !! throws; malformed JSON also throws. Both cases
                // end in the catch.
                AddLoyaltyCardAPIResponse(response.code(), Gson().fromJson(response.errorBody()!!.string(), CardResponse::class.java), response.message())
            }
        } catch (e: Exception) {
            // If the exception has no message, the string concatenation turns it into the text
            // "null".
            AddLoyaltyCardAPIResponse(UNKNOWN_ERROR, CardResponse(), "" + e.message)
        }
    }
}
