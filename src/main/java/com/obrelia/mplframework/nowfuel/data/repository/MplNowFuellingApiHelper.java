/*
 * Builds and sends a single transaction-status poll request.
 */
package com.obrelia.mplframework.nowfuel.data.repository;

import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;
import com.google.gson.JsonElement;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class MplNowFuellingApiHelper {
    /**
     * Turns the access token into a session header through AppConstants and builds the polling URL
     * from the transaction and merchant IDs. The suspending call's result is then returned
     * unchanged.
     */
    public final Object transactionStatusUpdate(String mplTransactionID, String accessToken, String merchantId, Continuation<? super Response<JsonElement>> $completion) {
        return UrlUtility.getNowFuellingServiceInstance(AppConstants.getSessionHeader(accessToken)).transactionStatusCall(UrlUtility.getTransactionStatusPolling(mplTransactionID,merchantId),$completion);
    }
}
