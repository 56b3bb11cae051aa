/*
 * Routes the registration call result to RegisterUserResponseListener: a 2xx response goes to
 * onRegisterUserResponse, any other response or null to onRegisterUserErrorResponse, and a
 * transport failure to onRegisterUserFailure.
 */
package com.obrelia.mplframework.network.manager.register;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit  Callback Class  used for handling Register User Responses
 */

public class RegisterUserResponseManager<ResponseType> implements Callback<CommonResponse> {

    /**
     * May be null; every callback then returns without effect.
     */
    private RegisterUserResponseListener listener;

    RegisterUserResponseManager(RegisterUserResponseListener listener) {
        this.listener = listener;
    }


    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (listener != null) {
            listener.onRegisterUserFailure(t);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

        if (listener == null) {
            return;
        }

        // The body is not checked here, so a 204 with no body still counts as success.
        if (response != null && response.isSuccessful()) {
            listener.onRegisterUserResponse(response);
        } else {
            listener.onRegisterUserErrorResponse(response);
        }
    }

}
