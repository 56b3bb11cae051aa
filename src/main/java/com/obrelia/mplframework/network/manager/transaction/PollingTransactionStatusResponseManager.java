/*
 * Forwards the transaction status poll result to PollingTransactionStatusResponseListener: a 2xx
 * response with a non-null JsonElement body is passed on, and a transport failure goes to the
 * failure callback with its throwable.
 */
package com.obrelia.mplframework.network.manager.transaction;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit  Callback Class  used for handling Polling Status Responses
 */
public class PollingTransactionStatusResponseManager<ResponseType> implements Callback<JsonElement> {

    /**
     * May be null; both callbacks then return without effect.
     */
    private PollingTransactionStatusResponseListener listener;

    PollingTransactionStatusResponseManager(PollingTransactionStatusResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        if (listener == null) {
            return;
        }

        // A non-2xx response or an empty body triggers no callback.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onPollingTransactionStatusResponse(response);
        }

    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        if (listener != null) {
            listener.onPollingTransactionStatusFailure(t);
        }
    }
}
