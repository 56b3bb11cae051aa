/*
 * Maps each outcome of the login call to one of three listener callbacks: transport failures, null
 * or non-2xx responses, and successful responses.
 */
package com.obrelia.mplframework.network.manager.login;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>
 * Class receives retrofit response and invokes appropriate listener for notification.
 */
public class LoginResponseManager<ResponseType> implements Callback<CommonResponse> {

    private LoginResponseListener listener;

    LoginResponseManager(LoginResponseListener customLoginListener) {
        this.listener = customLoginListener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (listener != null) {
            listener.onLoginFailure(t);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        // A null listener drops every result silently.
        if (listener == null) {
            return;
        }

        // The body is not checked here, so a 2xx response with a null body still reaches
        // onLoginResponse.
        if (response == null || !response.isSuccessful()) {
            listener.onLoginErrorResponse(response);
            return;
        }

        listener.onLoginResponse(response);
    }
}
