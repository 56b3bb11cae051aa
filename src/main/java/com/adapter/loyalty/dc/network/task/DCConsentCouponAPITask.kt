/*
 * Sends a consent decision for an offer by issuing the optin request with a consentStatus query
 * parameter. The call runs synchronously, and the HTTP code, body and message are wrapped in
 * ConsentCouponAPIResponse. On non-success the error JSON is parsed into CommonResponse. Any
 * Exception instead yields UNKNOWN_ERROR with an empty CommonResponse.
 */
package com.adapter.loyalty.dc.network.task

import com.adapter.loyalty.BaseAPITask
import com.adapter.loyalty.dc.network.DCApi
import com.adapter.loyalty.model.api.request.ConsentCouponAPIRequest
import com.adapter.loyalty.model.api.response.ConsentCouponAPIResponse
import com.adapter.loyalty.model.response.offers.CommonResponse
import com.google.gson.Gson

import java.io.Serializable

/**
 *  API Task for consentcoupon service and Parsing request and Response
 *
 * @see BaseAPITask
 */
class DCConsentCouponAPITask<ApiResponse : Serializable> :
    BaseAPITask<ConsentCouponAPIRequest, ConsentCouponAPIResponse<ApiResponse>?>() {

    /**
     * Calling Consent Coupon API Service
     */
    override fun fetchFromService(request: ConsentCouponAPIRequest): ConsentCouponAPIResponse<ApiResponse>? {
        try {
            // For consumerId 42, true, R7 and ACCEPTED the path is
            // consumers/42/offers/optin?isOfferActivated=true&offerReferenceId=R7&consentStatus=ACCEPTED,
            // with values concatenated as given.
            val call =
                dcApiConfiguration(request.headers, DCApi::class.java).getConsentCouponServiceCall(
                    ("consumers/" + request.consumerId + "/offers/optin" + "?isOfferActivated=" + request.isOfferActivated + "&offerReferenceId=" + request.offerReferenceId+"&consentStatus=" + request.consentStatus)
                )
            val response = call.execute()

            // isSuccessful covers 2xx codes; body()!! throws when a success response has no body,
            // and the catch turns that into UNKNOWN_ERROR.
            if (response.isSuccessful) {
                return ConsentCouponAPIResponse(
                    response.code(),
                    response.body()!!,
                    response.message()
                )
            } else {
                val gSon = Gson()
                val errorBody = gSon.fromJson(response.errorBody()!!.string(), CommonResponse::class.java)
                return ConsentCouponAPIResponse(
                    response.code(),
                    errorBody,
                    response.message()
                )
            }
        } catch (exception: Exception) {
            // exception.message may be null; toString then yields the literal text null.
            return ConsentCouponAPIResponse(UNKNOWN_ERROR, CommonResponse(), exception.message.toString())
        }
    }
}
