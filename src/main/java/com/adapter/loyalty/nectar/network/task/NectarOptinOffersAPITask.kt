/*
 * Sends the opt-in GET for one offer and wraps the reply in an OptinOffersAPIResponse. The
 * activation flag and offer reference travel as query parameters. A 2xx body is cast to
 * CommonResponse, and a non-2xx error body is parsed with Gson. Any Exception becomes
 * UNKNOWN_ERROR with an empty CommonResponse.
 */
package com.adapter.loyalty.nectar.network.task

import com.adapter.loyalty.BaseAPITask
import com.adapter.loyalty.model.api.request.OptinOffersAPIRequest
import com.adapter.loyalty.model.api.response.OptinOffersAPIResponse
import com.adapter.loyalty.model.response.offers.CommonResponse
import com.adapter.loyalty.nectar.network.NectarAPI
import com.google.gson.Gson
import retrofit2.Response
import java.io.Serializable

class NectarOptinOffersAPITask<ApiResponse : Serializable> : BaseAPITask<OptinOffersAPIRequest, OptinOffersAPIResponse<ApiResponse>>() {
    override fun fetchFromService(request: OptinOffersAPIRequest): OptinOffersAPIResponse<ApiResponse> {
        return try {
            val apiConfig = nectarApiConfiguration(request.headers, NectarAPI::class.java)

            // The Boolean is rendered as text. For example, false and "R9" give
            // consumers/42/offers/optin?isOfferActivated=false&offerReferenceId=R9.
            val response: Response<CommonResponse> = apiConfig.getOptinOfferServiceCall( "consumers/${request.consumerId}/offers/optin?isOfferActivated=${request.isOfferActivated}&offerReferenceId=${request.offerReferenceId}").execute()
            if (response.isSuccessful) {
                OptinOffersAPIResponse(response.code(), response.body() as CommonResponse, response.message())
            } else {
                // A missing error body makes the !! throw, which lands in the catch.
                OptinOffersAPIResponse(response.code(), Gson().fromJson(response.errorBody()!!.string(), CommonResponse::class.java), response.message())
            }
        } catch (e: Exception) {
            // If the exception has no message, the string concatenation yields "null".
            OptinOffersAPIResponse(UNKNOWN_ERROR, CommonResponse(), "" + e.message)
        }
    }
}
