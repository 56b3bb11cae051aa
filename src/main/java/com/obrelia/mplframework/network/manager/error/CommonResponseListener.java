/*
 * Generic Retrofit callback that forwards any call's outcome to a SessionTokenResponseListener,
 * split into a successful response, an error response and a failure.
 */
package com.obrelia.mplframework.network.manager.error;

import com.obrelia.mplframework.network.manager.session.SessionTokenResponseListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonResponseListener<ResponseType> implements Callback<ResponseType> {

    private SessionTokenResponseListener listener;

    public CommonResponseListener(SessionTokenResponseListener listener) {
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
        // A null listener drops the result without any report.
        if (listener == null) {
            return;
        }
        // Unlike the email manager, a 2xx reply with a null body still goes to onResponse, so the
        // listener must cope with an empty body.
        if (response != null && response.isSuccessful()) {
            listener.onResponse(response);
        } else {
            listener.onErrorResponse(response);
        }
    }
}
