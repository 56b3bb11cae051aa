/*
 * Declares suspend Retrofit calls whose relative paths resolve against the base URL that
 * ServiceGenerator sets, while the @Url methods take a full address on each call. Each returns a
 * Response, so HTTP error codes come back as values rather than exceptions.
 */
package com.obrelia.framework.network

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface TwitterApi {
    @POST("oauth/request_token")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getRequestToken(@Body url: String): Response<String>

    @POST("oauth/access_token")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getAccessToken(@Body url: String): Response<String>

    @GET("1.1/account/verify_credentials.json?include_email=true")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getEmailIDFromTwitter(): Response<String>

    /**
     * This method has no body or query parameters, so any query, such as the status text, must
     * already be part of the passed URL.
     */
    @POST
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun shareViaTwitter(@Url url: String): Response<JsonObject>

    @GET
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getEmailFromFB(@Url url: String): Response<String>

    @POST
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun invalidateToken(@Url url: String): Response<JsonObject>
}
