/*
 * Requests opt-in offers for an offer reference through a synchronous call and wraps code, body
 * and message in OptinOffersAPIResponse. It uses the same optin path as the consent task but omits
 * consentStatus. Error JSON is parsed into CommonResponse, and any Exception yields UNKNOWN_ERROR.
 */
package com.adapter.loyalty.dc.network.task

import com.adapter.loyalty.BaseAPITask
import com.adapter.loyalty.dc.network.DCApi
import com.adapter.loyalty.model.api.request.OptinOffersAPIRequest
import com.adapter.loyalty.model.api.response.OptinOffersAPIResponse
import com.adapter.loyalty.model.response.offers.CommonResponse
import com.google.gson.Gson

import java.io.Serializable

class DCOptinOffersAPITask<ApiResponse : Serializable> : BaseAPITask<OptinOffersAPIRequest, OptinOffersAPIResponse<ApiResponse>?>() {
    override fun fetchFromService(request: OptinOffersAPIRequest): OptinOffersAPIResponse<ApiResponse>? {
        try {
            // For 42, false and R7 the path is
            // consumers/42/offers/optin?isOfferActivated=false&offerReferenceId=R7, with values
            // concatenated as given.
            val call = dcApiConfiguration(request.headers, DCApi::class.java)
                .getOptinOfferServiceCall(("consumers/" + request.consumerId + "/offers/optin" + "?isOfferActivated=" + request.isOfferActivated + "&offerReferenceId=" + request.offerReferenceId))
            val response = call.execute()

            if (response.isSuccessful) {
                return OptinOffersAPIResponse(response.code(), response.body()!!, response.message())
            } else {
                val gSon = Gson()
                // Unparseable error JSON throws from fromJson and falls through to the catch.
                val errorBody = gSon.fromJson(response.errorBody()!!.string(), CommonResponse::class.java)
                return OptinOffersAPIResponse(response.code(), errorBody, response.message())
            }
        }catch (exception:Exception){
            // The empty CommonResponse keeps the body non-empty on this path; a null message
            // becomes null text.
            return OptinOffersAPIResponse(UNKNOWN_ERROR, CommonResponse(), exception.message.toString())
        }
    }
}
