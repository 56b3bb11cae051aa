/*
 * Retrofit interface for the loyalty card and offer endpoints. Every method takes its whole path
 * through @Url, so the task classes build each path, and Retrofit resolves a relative path against
 * the client's base URL. Each method only returns a Call; nothing goes over the network until a
 * task calls execute() on it.
 */
package com.adapter.loyalty.nectar.network

import com.adapter.loyalty.model.request.AddCardRequest
import com.adapter.loyalty.model.request.card.CardAuthRequest
import com.adapter.loyalty.model.response.offers.CardResponse
import com.adapter.loyalty.model.response.offers.CommonResponse
import com.adapter.loyalty.model.response.offers.RedemptionOffers
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface NectarAPI {

    @GET
    fun getOfferServiceCall(@Url requestUrl: String): Call<CommonResponse>

    @POST
    fun addLoyalityCardServiceCall(@Body addCardRequest: AddCardRequest, @Url requestUrl: String): Call<CardResponse>

    @DELETE
    fun deleteLoyalityCardServiceCall(@Url requestUrl: String): Call<CardResponse>

    @POST
    fun verifyLoyaltyCardServiceCall(@Body cardAuthRequest: CardAuthRequest, @Url requestUrl: String): Call<CommonResponse>

    @GET
    fun getEarnedOffersCall(@Url requestUrl: String): Call<RedemptionOffers>

    @POST
    fun getRedeemOffersCall(@Url requestUrl: String): Call<RedemptionOffers>

    @GET
    fun getOptinOfferServiceCall(@Url requestUrl: String): Call<CommonResponse>

    @GET
    fun getConsentCouponServiceCall(@Url requestUrl: String): Call<CommonResponse>

}
