/*
 * Retrofit endpoint for polling a fuelling transaction's status: a GET to a caller-built URL, with
 * the body left as an untyped Gson JsonElement.
 */
package com.obrelia.mplframework.nowfuel.data.api;

import com.google.gson.JsonElement;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface MplNowFuellingApiService {

    /**
     * Polling for transaction status update
     */
    @GET
    Object transactionStatusCall(@Url String url, Continuation<? super Response<JsonElement>> continuation);
}
