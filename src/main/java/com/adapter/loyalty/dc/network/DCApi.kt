/*
 * Retrofit interface for the DC loyalty calls. Each method takes the full endpoint through @Url,
 * which replaces the base URL of the Retrofit instance. Each returns a Call that the caller
 * executes or enqueues. The response JSON is converted into the model types shown.
 */
package com.adapter.loyalty.dc.network

import com.adapter.loyalty.model.request.AddCardRequest
import com.adapter.loyalty.model.response.offers.CardResponse
import com.adapter.loyalty.model.response.offers.CommonResponse
import com.adapter.loyalty.model.response.offers.RedemptionOffers
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Loyalty calls for the DC card; the same calls as NectarAPI without the card verification.
 */
interface DCApi {

    @GET
    fun getOfferServiceCall(@Url requestUrl: String): Call<CommonResponse>

    /**
     * The request object is serialized as the body by the Retrofit instance's converter.
     */
    @POST
    fun addLoyalityCardServiceCall(@Body addCardRequest: AddCardRequest, @Url requestUrl: String): Call<CardResponse>

    @DELETE
    fun deleteLoyalityCardServiceCall(@Url requestUrl: String): Call<CardResponse>

    @GET
    fun getEarnedOffersCall(@Url requestUrl: String): Call<RedemptionOffers>

    @POST
    fun getRedeemOffersCall(@Url requestUrl: String): Call<RedemptionOffers>

    @GET
    fun getOptinOfferServiceCall(@Url requestUrl: String): Call<CommonResponse>

    @GET
    fun getConsentCouponServiceCall(@Url requestUrl: String): Call<CommonResponse>

}
