/*
 * Repository for fuelling-status polling that hands each request to its own
 * MplNowFuellingApiHelper.
 */
package com.obrelia.mplframework.nowfuel.data.repository;

import com.google.gson.JsonElement;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class MplNowFuellingRepository {

    private final MplNowFuellingApiHelper apiHelper = new MplNowFuellingApiHelper();

    /**
     * Passes the transaction ID, access token and merchant ID in the helper's order and returns
     * its suspend result unchanged.
     */
    public final Object transactionStatusUpdateCall(String mplTransactionID, String accessToken, String merchantId, Continuation<? super Response<JsonElement>> $completion) {

        return apiHelper.transactionStatusUpdate( mplTransactionID,accessToken,merchantId, $completion);
    }
}
