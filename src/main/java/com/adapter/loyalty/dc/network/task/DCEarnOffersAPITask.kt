/*
 * Fetches the consumer's earn offers with a synchronous call to consumers/<consumerId>/earnoffers
 * and wraps code, body and message in EarnOffersAPIResponse. Error bodies and the exception
 * fallback both use RedemptionOffers.
 */
package com.adapter.loyalty.dc.network.task

import com.adapter.loyalty.BaseAPITask
import com.adapter.loyalty.dc.network.DCApi
import com.adapter.loyalty.model.api.request.EarnOffersAPIRequest
import com.adapter.loyalty.model.api.response.EarnOffersAPIResponse
import com.adapter.loyalty.model.response.offers.RedemptionOffers
import com.google.gson.Gson

import java.io.Serializable

class DCEarnOffersAPITask<ApiResponse : Serializable> : BaseAPITask<EarnOffersAPIRequest, EarnOffersAPIResponse<ApiResponse>?>() {
    override fun fetchFromService(request: EarnOffersAPIRequest): EarnOffersAPIResponse<ApiResponse>? {
        try {
            val call = dcApiConfiguration(request.headers, DCApi::class.java)
                .getEarnedOffersCall(("consumers/" + request.consumerId + "/earnoffers"))
            val response = call.execute()

            if (response.isSuccessful) {
                return EarnOffersAPIResponse(response.code(), response.body()!!, response.message())
            } else {
                val gSon = Gson()
                // Error JSON is read into the same RedemptionOffers type used for the empty
                // fallback, so the error and exception paths carry one body type.
                val errorBody = gSon.fromJson(response.errorBody()!!.string(), RedemptionOffers::class.java)
                return EarnOffersAPIResponse(response.code(), errorBody, response.message())
            }
        }catch(exception:Exception){
            // Any throw above, including body()!! on an empty success body, ends here with
            // UNKNOWN_ERROR.
            return EarnOffersAPIResponse(UNKNOWN_ERROR, RedemptionOffers(), exception.message.toString())
        }
    }
}
