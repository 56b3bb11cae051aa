/*
 * Verifies a consumer's loyalty card through the Nectar API and wraps every outcome in one
 * VerifyLoyaltyCardAPIResponse. fetchFromService makes a blocking call. It returns the typed body
 * on success, the error body parsed as CommonResponse on an HTTP failure, and UNKNOWN_ERROR with
 * the exception message when anything throws.
 */
package com.adapter.loyalty.nectar.network.task

import com.adapter.loyalty.BaseAPITask
import com.adapter.loyalty.model.api.request.VerifyLoyaltyCardAPIRequest
import com.adapter.loyalty.model.api.response.VerifyLoyaltyCardAPIResponse
import com.adapter.loyalty.model.response.offers.CommonResponse
import com.adapter.loyalty.nectar.network.NectarAPI
import com.adapter.loyalty.utils.LoyalityConstants.AUTHORIZATION
import com.adapter.loyalty.utils.LoyalityConstants.CARDS
import com.adapter.loyalty.utils.LoyalityConstants.CONSUMERS
import com.adapter.loyalty.utils.LoyalityConstants.SLASH
import com.google.gson.Gson
import java.io.Serializable

/**
 * Verify Loyalty Card API Task
 *
 * This class provides a function to be used
 * for verifying a loyalty card.
 *
 * */
class NectarVerifyLoyaltyCardAPITask<ApiResponse : Serializable>() : BaseAPITask<VerifyLoyaltyCardAPIRequest, VerifyLoyaltyCardAPIResponse<ApiResponse>> () {
    override fun fetchFromService(request: VerifyLoyaltyCardAPIRequest): VerifyLoyaltyCardAPIResponse<ApiResponse> {
        return try {
            // The path is built from the consumer id, so consumerId "42" gives
            // "consumers/42/cards/authorization". execute() blocks the calling thread until the
            // response arrives.
            val response =  nectarApiConfiguration(request.headers, NectarAPI::class.java).verifyLoyaltyCardServiceCall(request.cardAuthRequest, CONSUMERS+SLASH+request.consumerId+SLASH+CARDS+SLASH+AUTHORIZATION).execute()
            if (response.isSuccessful) {
                VerifyLoyaltyCardAPIResponse(response.code(), response.body()!!, response.message())
            }
            else {
                // A null error body or JSON that does not parse throws, and the catch below
                // handles it.
                VerifyLoyaltyCardAPIResponse(response.code(), Gson().fromJson(response.errorBody()!!.string(), CommonResponse::class.java), response.message())
            }
        } catch (e: Exception) {
            // If the exception has no message, toString() on the null yields the text "null".
            VerifyLoyaltyCardAPIResponse(UNKNOWN_ERROR, CommonResponse(), e.message.toString())
        }
    }
}
