/*
 * Thin repository that forwards payment-status and transaction-status requests to one helper,
 * passing the caller's coroutine continuation through so the result arrives as a Retrofit
 * Response.
 */
package com.obrelia.mplframework.fuelcounter.data.repository;

import com.obrelia.mplframework.fuelcounter.model.PaymentStatusResponse;
import com.google.gson.JsonElement;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class MplFuellingCounterRepository {

    /**
     * One helper is created eagerly per repository instance, and both calls share it.
     */
    private final MplFuellingCounterApiHelper apiHelper = new MplFuellingCounterApiHelper();

    public final Object paymentStatusUpdateCall(String baseUrl, String applicationCode, String accessToken, String status, Continuation<? super Response<PaymentStatusResponse>> continuation) {
        return apiHelper.paymentStatusUpdate(baseUrl, applicationCode, accessToken, status, continuation);
    }

    public final Object transactionStatusUpdateCall(String baseUrl, String applicationCode, String accessToken, Continuation<? super Response<JsonElement>> continuation) {
        return apiHelper.transactionStatusUpdate(baseUrl, applicationCode, accessToken, continuation);
    }
}
