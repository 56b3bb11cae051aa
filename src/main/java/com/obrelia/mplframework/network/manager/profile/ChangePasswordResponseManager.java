/*
 * Adapts the change-password Retrofit call to its listener. The constructor is package-private, so
 * only classes in this package, such as ProfileNetworkManager, create it. A null listener makes
 * both callbacks do nothing.
 */
package com.obrelia.mplframework.network.manager.profile;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordResponseManager<ResponseType> implements Callback<CommonResponse> {
    private ChangePasswordResponseListener listener;

    ChangePasswordResponseManager(ChangePasswordResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (listener != null) {
            listener.onChangePasswordFailure(t);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

        if (listener == null) {
            return;
        }
        // Success needs a 2xx status and a non-null body. A 204 reply has no body, so it falls
        // through to the error callback, which receives null if the response itself is null.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onChangePasswordResponse(response);
        } else {
            listener.onChangePasswordErrorResponse(response);
        }
    }
}
