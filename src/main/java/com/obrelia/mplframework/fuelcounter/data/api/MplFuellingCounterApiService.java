/*
 * Retrofit endpoints for the fuelling counter, each shaped like a Kotlin suspend function: the
 * full target comes through @Url, the Continuation receives the Response, and the Object return
 * may be a suspension marker.
 */
package com.obrelia.mplframework.fuelcounter.data.api;

import com.obrelia.mplframework.fuelcounter.model.PaymentStatusRequest;
import com.obrelia.mplframework.fuelcounter.model.PaymentStatusResponse;
import com.google.gson.JsonElement;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Url;

public interface MplFuellingCounterApiService {

    @PATCH
    Object paymentStatusCall(@Url String path, @Body PaymentStatusRequest paymentStatusRequest, Continuation<? super Response<PaymentStatusResponse>> continuation);

    /**
     * The body is read as a generic JsonElement, so the caller has to parse its structure itself.
     */
    @GET
    Object transactionStatusCall(@Url String path, Continuation<? super Response<JsonElement>> continuation);
}
