/*
 * Declares the Retrofit GET and POST endpoints used before login, for a user preference, a session
 * token, LinkedIn profile and email data, and a social login. Each one takes its full address
 * through @Url and a Kotlin Continuation, which is the Java form of a suspend function. The Object
 * it returns is either the finished Response or the coroutine suspension marker. The Response
 * wraps a CommonResponse or an untyped Gson JsonObject.
 */
package com.obrelia.mplframework.nonloggedindashboard.data.api;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.social.SocialLoginRequest;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface NonLoggedInDashboardApiService {
    /**
     * get opt-in
     */
    @GET
    Object fetchUserPreference(@Url String url, Continuation<? super Response<CommonResponse>> continuation);

    @GET
    Object generateSessionTokenCall(@Url String url, Continuation<? super Response<CommonResponse>> continuation);

    @GET
    Object getLinkedInUserData(@Url String url, Continuation<? super Response<JsonObject>> continuation);

    @GET
    Object getLinkedInUserEmailAddress(@Url String url, Continuation<? super Response<JsonObject>> continuation);

    @POST
    Object socialLoginCall(@Body SocialLoginRequest socialLoginRequest, @Url String url, Continuation<? super Response<CommonResponse>> continuation);

}
