/*
 * Adapts the forgot-PIN Retrofit call to its listener, so each completed call triggers exactly one
 * listener method. A null listener silences both paths.
 */
package com.obrelia.mplframework.network.manager.profile;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPinResponseManager<ResponseType> implements Callback<BaseResponse> {
    private ForgotPinResponseListener listener;

    ForgotPinResponseManager(ForgotPinResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (listener != null) {
            listener.onForgotPinFailure(t);
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

        if (listener == null) {
            return;
        }
        // Any 2xx with a non-null body counts as success. A non-2xx status, such as 404, goes to
        // the error callback along with the Response, which includes its errorBody.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onForgotPinResponse(response);
        } else {
            listener.onForgotPinErrorResponse(response);
        }
    }
}
