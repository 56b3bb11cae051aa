/*
 * Fetches one consumer's earn offers with a blocking GET and wraps them, together with the status
 * code and message, in an EarnOffersAPIResponse. Success and error replies both become
 * RedemptionOffers; the error reply goes through Gson on the raw error body. Only the status code
 * in the result tells the two apart. Any Exception maps to UNKNOWN_ERROR with an empty
 * RedemptionOffers.
 */
package com.adapter.loyalty.nectar.network.task

import com.adapter.loyalty.BaseAPITask
import com.adapter.loyalty.model.api.request.EarnOffersAPIRequest
import com.adapter.loyalty.model.api.response.EarnOffersAPIResponse
import com.adapter.loyalty.model.response.offers.RedemptionOffers
import com.adapter.loyalty.nectar.network.NectarAPI
import com.google.gson.Gson
import retrofit2.Response
import java.io.Serializable

class NectarEarnOffersAPITask<ApiResponse : Serializable> : BaseAPITask<EarnOffersAPIRequest, EarnOffersAPIResponse<ApiResponse>>() {
    override fun fetchFromService(request: EarnOffersAPIRequest): EarnOffersAPIResponse<ApiResponse> {
        return try {
            val apiConfig = nectarApiConfiguration(request.headers, NectarAPI::class.java)

            val response: Response<RedemptionOffers> = apiConfig.getEarnedOffersCall( "consumers/${request.consumerId}/earnoffers").execute()
            if (response.isSuccessful) {
                // If the body is null, this cast throws, and the catch below turns that into
                // UNKNOWN_ERROR.
                EarnOffersAPIResponse(response.code(), response.body() as RedemptionOffers, response.message())
            } else {
                EarnOffersAPIResponse(response.code(), Gson().fromJson(response.errorBody()!!.string(), RedemptionOffers::class.java), response.message())
            }
        } catch (e: Exception) {
            // A null exception message is concatenated into the text "null".
            EarnOffersAPIResponse(UNKNOWN_ERROR, RedemptionOffers(), "" + e.message)
        }
    }
}
