/*
 * Adapts the forgot-password Retrofit call, which is sent without a session header, to its
 * listener. Exactly one listener method runs per completed call, unless the listener is null.
 */
package com.obrelia.mplframework.network.manager.profile;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordResponseManager<ResponseType> implements Callback<BaseResponse> {
    private ForgotPasswordResponseListener listener;

    ForgotPasswordResponseManager(ForgotPasswordResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (listener != null) {
            listener.onForgotPasswordFailure(t);
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

        if (listener == null) {
            return;
        }
        // Success needs both a 2xx status and a parsed body. A 2xx with an empty body goes to the
        // error callback, where the listener receives the Response unchanged.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onForgotPasswordResponse(response);
        } else {
            listener.onForgotPasswordErrorResponse(response);
        }
    }
}
