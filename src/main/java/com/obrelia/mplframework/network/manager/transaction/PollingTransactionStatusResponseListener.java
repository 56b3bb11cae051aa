/*
 * Receives transaction status poll outcomes; the body is an untyped Gson JsonElement for the
 * caller to interpret.
 */
package com.obrelia.mplframework.network.manager.transaction;

import com.google.gson.JsonElement;

import retrofit2.Response;

public interface PollingTransactionStatusResponseListener {
    void onPollingTransactionStatusResponse(Response<JsonElement> response);

    void onPollingTransactionStatusFailure(Throwable t);
}
