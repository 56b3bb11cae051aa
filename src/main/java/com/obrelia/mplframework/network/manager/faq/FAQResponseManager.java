/*
 * Retrofit callback that passes the FAQ call's outcome to an FAQResponseListener, dropping it when
 * the listener is null.
 */
package com.obrelia.mplframework.network.manager.faq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQResponseManager<ResponseType> implements Callback<ResponseType> {
    private FAQResponseListener listener;

    FAQResponseManager(FAQResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ResponseType> call, Throwable t) {
        if (listener != null) {
            listener.onFailure(t);
        }
    }

    @Override
    public void onResponse(Call<ResponseType> call, Response<ResponseType> response) {
        if (listener == null) {
            return;
        }
        // Any 2xx reply goes to onResponse even when its body is null; a null or non-2xx response
        // goes to onErrorResponse.
        if (response != null && response.isSuccessful()) {
            listener.onResponse(response);
        } else {
            listener.onErrorResponse(response);
        }
    }
}
