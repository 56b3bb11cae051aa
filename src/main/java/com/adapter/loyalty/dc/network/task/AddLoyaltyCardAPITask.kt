/*
 * Runs the add-card request synchronously against DCApi and wraps the outcome in
 * AddLoyaltyCardAPIResponse with the HTTP code, a body and the message; any Exception becomes a
 * response instead of propagating.
 */
package com.adapter.loyalty.dc.network.task

import com.adapter.loyalty.BaseAPITask
import com.adapter.loyalty.dc.network.DCApi
import com.adapter.loyalty.model.api.request.AddLoyaltyCardAPIRequest
import com.adapter.loyalty.model.api.response.AddLoyaltyCardAPIResponse
import com.adapter.loyalty.model.response.offers.CardResponse
import com.google.gson.Gson

import java.io.Serializable

class AddLoyaltyCardAPITask<ApiResponse : Serializable> :
    BaseAPITask<AddLoyaltyCardAPIRequest, AddLoyaltyCardAPIResponse<ApiResponse>?>() {
    override fun fetchFromService(request: AddLoyaltyCardAPIRequest): AddLoyaltyCardAPIResponse<ApiResponse>? {
        try {
            // The card is sent as the body to consumers/<consumerId>/cards, with DCApi configured
            // from the request's headers.
            val call =
                dcApiConfiguration(request.headers, DCApi::class.java).addLoyalityCardServiceCall(
                    request.addCardRequest, "consumers/" + request.consumerId + "/cards"
                )
            val response = call.execute()

            if (response.isSuccessful) {
                return AddLoyaltyCardAPIResponse(
                    response.code(),
                    response.body()!!,
                    response.message()
                )
            } else {
                val gSon = Gson()
                // Error JSON is parsed by a new Gson into CardResponse, so fields not in that
                // class are dropped.
                val errorBody = gSon.fromJson(response.errorBody()!!.string(), CardResponse::class.java)
                return AddLoyaltyCardAPIResponse(
                    response.code(),
                    errorBody,
                    response.message()
                )
            }
        } catch (exception: Exception) {
            // A null success body, a missing error body or unparseable JSON all throw and land
            // here, giving UNKNOWN_ERROR with an empty CardResponse; a null message becomes the
            // text null.
            return AddLoyaltyCardAPIResponse(UNKNOWN_ERROR, CardResponse(), exception.message.toString())
        }
    }

}
