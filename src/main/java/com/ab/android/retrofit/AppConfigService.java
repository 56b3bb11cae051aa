package com.ab.android.retrofit;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * AppConfig service used to get interface from server.
 */

public interface AppConfigService {

    @GET
    Call<JsonObject> getAppConfig(@Url String appConfigURL);

}
