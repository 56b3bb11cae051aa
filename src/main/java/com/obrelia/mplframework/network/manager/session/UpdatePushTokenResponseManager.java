/*
 * Routes the push token update result to UpdatePushTokenResponseListener without passing any data
 * on: a 2xx response with a body triggers onUpdatePushTokenResponse, and a transport failure
 * triggers onUpdatePushTokenFailure.
 */
package com.obrelia.mplframework.network.manager.session;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit  Callback Class  used for handling updated Push Token Responses
 */
public class UpdatePushTokenResponseManager<ResponseType> implements Callback<BaseResponse> {

    /**
     * May be null; then both callbacks do nothing.
     */
    private UpdatePushTokenResponseListener listener;

    UpdatePushTokenResponseManager(UpdatePushTokenResponseListener updatePushTokenResponseHandler) {
        this.listener = updatePushTokenResponseHandler;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (listener == null) {
            return;
        }

        // Any other response, such as a 500 or a 204 with no body, triggers no callback at all.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onUpdatePushTokenResponse();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (listener != null) {
            listener.onUpdatePushTokenFailure();
        }
    }
}
