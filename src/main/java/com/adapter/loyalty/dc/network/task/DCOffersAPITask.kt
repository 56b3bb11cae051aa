/*
 * Fetches the consumer's offers with a synchronous call and wraps code, body and message in
 * OffersAPIResponse. On non-success the error JSON is parsed into CommonResponse. Any Exception
 * gives UNKNOWN_ERROR with an empty CommonResponse.
 */
package com.adapter.loyalty.dc.network.task

import com.adapter.loyalty.BaseAPITask
import com.adapter.loyalty.dc.network.DCApi
import com.adapter.loyalty.model.api.request.OffersAPIRequest
import com.adapter.loyalty.model.api.response.OffersAPIResponse
import com.adapter.loyalty.model.response.offers.CommonResponse
import com.google.gson.Gson

import java.io.Serializable

class DCOffersAPITask<ApiResponse : Serializable> : BaseAPITask<OffersAPIRequest, OffersAPIResponse<ApiResponse>?>() {
    override fun fetchFromService(request: OffersAPIRequest): OffersAPIResponse<ApiResponse>? {
        try {
            // For consumerId 42 the path is consumers/42/offers, with no query parameters.
            val call = dcApiConfiguration(request.headers, DCApi::class.java)
                .getOfferServiceCall(("consumers/" + request.consumerId + "/offers"))
            val response = call.execute()

            if (response.isSuccessful) {
                return OffersAPIResponse(response.code(), response.body()!!, response.message())
            } else {
                val gSon = Gson()
                // A missing error body makes errorBody()!! throw, which the catch below handles.
                val errorBody = gSon.fromJson(response.errorBody()!!.string(), CommonResponse::class.java)
                return OffersAPIResponse(response.code(), errorBody, response.message())
            }
        }catch(exception:Exception){
            // A null exception message becomes the literal text null here.
            return OffersAPIResponse(UNKNOWN_ERROR, CommonResponse(), exception.message.toString())
        }
    }
}
