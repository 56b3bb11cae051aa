/*
 * Redeems offers for a location and amount with a synchronous call and wraps code, body and
 * message in RedeemOffersAPIResponse. Both the error body and the exception fallback use
 * RedemptionOffers. Any Exception, including a null success body, yields UNKNOWN_ERROR.
 */
package com.adapter.loyalty.dc.network.task

import com.adapter.loyalty.BaseAPITask
import com.adapter.loyalty.dc.network.DCApi
import com.adapter.loyalty.model.api.request.RedeemOffersAPIRequest
import com.adapter.loyalty.model.api.response.RedeemOffersAPIResponse
import com.adapter.loyalty.model.response.offers.RedemptionOffers
import com.google.gson.Gson

import java.io.Serializable

class DCRedeemOffersAPITask<ApiResponse : Serializable> : BaseAPITask<RedeemOffersAPIRequest, RedeemOffersAPIResponse<ApiResponse>?>() {
    override fun fetchFromService(request: RedeemOffersAPIRequest): RedeemOffersAPIResponse<ApiResponse>? {
        try {
            val call = dcApiConfiguration(request.headers, DCApi::class.java)
                .getRedeemOffersCall(("consumers/" + request.consumerId + "/offers/" + request.mLocationId + "/redeem/" + request.mAuthAmount))
            val response = call.execute()

            if (response.isSuccessful) {
                return RedeemOffersAPIResponse(response.code(), response.body()!!, response.message())
            } else {
                val gSon = Gson()
                // Error JSON is read into RedemptionOffers, the same type as the empty fallback
                // below.
                val errorBody = gSon.fromJson(response.errorBody()!!.string(), RedemptionOffers::class.java)
                return RedeemOffersAPIResponse(response.code(), errorBody, response.message())
            }
        }catch (exception:Exception){
            // A null exception message is turned into the literal text null.
            return RedeemOffersAPIResponse(UNKNOWN_ERROR, RedemptionOffers(), exception.message.toString())
        }
    }
}
