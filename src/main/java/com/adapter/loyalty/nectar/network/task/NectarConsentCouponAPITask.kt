/*
 * Sends the consent-coupon GET and wraps the outcome in a ConsentCouponAPIResponse. The path is
 * the optin task's path plus a consentStatus query parameter. The success body is cast to
 * CommonResponse, and a non-2xx error body is parsed with Gson. Any Exception yields UNKNOWN_ERROR
 * with an empty CommonResponse.
 */
package com.adapter.loyalty.nectar.network.task

import com.adapter.loyalty.BaseAPITask
import com.adapter.loyalty.model.api.request.ConsentCouponAPIRequest
import com.adapter.loyalty.model.api.response.ConsentCouponAPIResponse
import com.adapter.loyalty.model.response.offers.CommonResponse
import com.adapter.loyalty.nectar.network.NectarAPI
import com.google.gson.Gson
import retrofit2.Response
import java.io.Serializable

class NectarConsentCouponAPITask<ApiResponse : Serializable> : BaseAPITask<ConsentCouponAPIRequest, ConsentCouponAPIResponse<ApiResponse>>() {
    override fun fetchFromService(request: ConsentCouponAPIRequest): ConsentCouponAPIResponse<ApiResponse> {
        return try {
            val apiConfig = nectarApiConfiguration(request.headers, NectarAPI::class.java)

            // Values are interpolated into the query string as they are. For example, true, "R9"
            // and "Y" give
            // consumers/42/offers/optin?isOfferActivated=true&offerReferenceId=R9&consentStatus=Y.
            val response: Response<CommonResponse> = apiConfig.getConsentCouponServiceCall( "consumers/${request.consumerId}/offers/optin?isOfferActivated=${request.isOfferActivated}&offerReferenceId=${request.offerReferenceId}&consentStatus=${request.consentStatus}").execute()
            if (response.isSuccessful) {
                // If the body is null, this cast throws and the catch records UNKNOWN_ERROR.
                ConsentCouponAPIResponse(response.code(), response.body() as CommonResponse, response.message())
            } else {
                ConsentCouponAPIResponse(response.code(), Gson().fromJson(response.errorBody()!!.string(), CommonResponse::class.java), response.message())
            }
        } catch (e: Exception) {
            ConsentCouponAPIResponse(UNKNOWN_ERROR, CommonResponse(), "" + e.message)
        }
    }
}
