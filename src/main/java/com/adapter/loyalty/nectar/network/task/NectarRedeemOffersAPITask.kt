/*
 * Posts a redemption request whose parameters all travel in the path, then wraps the
 * RedemptionOffers reply in a RedeemOffersAPIResponse. A 2xx body is cast and a non-2xx error body
 * is parsed with Gson, so both reach the result as the same type. Any Exception produces
 * UNKNOWN_ERROR with an empty RedemptionOffers.
 */
package com.adapter.loyalty.nectar.network.task

import com.adapter.loyalty.BaseAPITask
import com.adapter.loyalty.model.api.request.RedeemOffersAPIRequest
import com.adapter.loyalty.model.api.response.RedeemOffersAPIResponse
import com.adapter.loyalty.model.response.offers.RedemptionOffers
import com.adapter.loyalty.nectar.network.NectarAPI
import com.google.gson.Gson
import retrofit2.Response
import java.io.Serializable

class NectarRedeemOffersAPITask<ApiResponse : Serializable> : BaseAPITask<RedeemOffersAPIRequest, RedeemOffersAPIResponse<ApiResponse>>() {
    override fun fetchFromService(request: RedeemOffersAPIRequest): RedeemOffersAPIResponse<ApiResponse> {
        return try {
            val apiConfig = nectarApiConfiguration(request.headers, NectarAPI::class.java)

            // Each value is inserted into the path without encoding, so each one must form a
            // single path segment.
            val response: Response<RedemptionOffers> = apiConfig.getRedeemOffersCall( "consumers/${request.consumerId}/offers/${request.mLocationId}/redeem/${request.mAuthAmount}").execute()
            if (response.isSuccessful) {
                // If the body is null, this cast throws, and the catch records UNKNOWN_ERROR.
                RedeemOffersAPIResponse(response.code(), response.body() as RedemptionOffers, response.message())
            } else {
                RedeemOffersAPIResponse(response.code(), Gson().fromJson(response.errorBody()!!.string(), RedemptionOffers::class.java), response.message())
            }
        } catch (e: Exception) {
            RedeemOffersAPIResponse(UNKNOWN_ERROR, RedemptionOffers(), "" + e.message)
        }
    }
}
