/*
 * Adapts the change-PIN Retrofit call to its listener, so each completed call triggers exactly one
 * listener method. When the listener is null, no method is called.
 */
package com.obrelia.mplframework.network.manager.profile;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePinResponseManager<ResponseType> implements Callback<BaseResponse> {
    private ChangePinResponseListener listener;

    ChangePinResponseManager(ChangePinResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (listener != null) {
            listener.onChangePinFailure(t);
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

        if (listener == null) {
            return;
        }
        // Both a non-2xx status and a 2xx reply without a body take the error path. The listener
        // then has to read errorBody() itself and must handle a null response.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onChangePinResponse(response);
        } else {
            listener.onChangePinErrorResponse(response);
        }
    }
}
