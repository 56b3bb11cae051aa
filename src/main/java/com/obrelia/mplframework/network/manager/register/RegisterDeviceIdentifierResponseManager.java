/*
 * Routes the result of the device identifier call to RegisterDeviceIdentifierResponseListener: a
 * 2xx response triggers the success callback without data, any other response triggers the error
 * callback with that response, and a transport failure triggers the failure callback.
 */
package com.obrelia.mplframework.network.manager.register;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit  Callback Class  used for handling Register Device Identifier Responses
 */
public class RegisterDeviceIdentifierResponseManager<ResponseType> implements Callback<CommonResponse> {

    /**
     * May be null; then both Retrofit callbacks do nothing.
     */
    private RegisterDeviceIdentifierResponseListener listener;

    RegisterDeviceIdentifierResponseManager(RegisterDeviceIdentifierResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        if (listener == null) {
            return;
        }

        // A 404 or a null response goes to the error callback; the body of a 2xx reply is not
        // passed on.
        if (response != null && response.isSuccessful()) {
            listener.onRegisterDeviceIdentifierResponse();
        } else {
            listener.onRegisterDeviceIdentifierErrorResponse(response);
        }
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {

        if (listener != null) {
            listener.onRegisterDeviceIdentifierFailure(t);
        }
    }
}
