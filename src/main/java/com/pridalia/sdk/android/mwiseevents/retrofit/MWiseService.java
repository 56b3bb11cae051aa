/*
 * Retrofit interface with two calls whose full URL is supplied per call through @Url, so no path
 * is fixed here: a GET that reads arm triggers and a POST that sends one mobile event as the JSON
 * body.
 */
package com.pridalia.sdk.android.mwiseevents.retrofit;

import com.pridalia.sdk.android.mwiseevents.models.MobileEventsRequestParameter;
import com.pridalia.sdk.android.mwiseevents.service.response.ArmTriggersResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MWiseService {
    @GET
    Call<ArmTriggersResponse> getArmTriggers(@Url String url);

    /**
     * The raw ResponseBody is returned because callers do not parse the reply.
     */
    @POST
    Call<ResponseBody> triggerEvents(@Body MobileEventsRequestParameter mobileEventsRequestParameter , @Url String eventUrl);
}
