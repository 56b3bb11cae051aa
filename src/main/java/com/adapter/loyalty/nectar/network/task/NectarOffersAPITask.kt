/*
 * Fetches one consumer's offer list from consumers/{id}/offers on the calling thread and wraps it
 * in an OffersAPIResponse. The 2xx body and the Gson-parsed non-2xx error body are both
 * CommonResponse. A missing body, a missing error body or any other Exception ends as
 * UNKNOWN_ERROR with an empty CommonResponse.
 */
package com.adapter.loyalty.nectar.network.task

import com.adapter.loyalty.BaseAPITask
import com.adapter.loyalty.model.api.request.OffersAPIRequest
import com.adapter.loyalty.model.api.response.OffersAPIResponse
import com.adapter.loyalty.model.response.offers.CommonResponse
import com.adapter.loyalty.nectar.network.NectarAPI
import com.google.gson.Gson
import retrofit2.Response
import java.io.Serializable

class NectarOffersAPITask<ApiResponse : Serializable> : BaseAPITask<OffersAPIRequest, OffersAPIResponse<ApiResponse>>() {
    override fun fetchFromService(request: OffersAPIRequest): OffersAPIResponse<ApiResponse> {
        return try {
            val apiConfig = nectarApiConfiguration(request.headers, NectarAPI::class.java)

            val response: Response<CommonResponse> = apiConfig.getOfferServiceCall("consumers/${request.consumerId}/offers").execute()
            if (response.isSuccessful) {
                // If the body is null, this cast throws, which sends control to the catch.
                OffersAPIResponse(response.code(), response.body() as CommonResponse, response.message())
            } else {
                OffersAPIResponse(response.code(), Gson().fromJson(response.errorBody()!!.string(), CommonResponse::class.java), response.message())
            }
        } catch (e: Exception) {
            // If the exception has no message, the text becomes "null".
            OffersAPIResponse(UNKNOWN_ERROR, CommonResponse(), "" + e.message)
        }
    }
}
