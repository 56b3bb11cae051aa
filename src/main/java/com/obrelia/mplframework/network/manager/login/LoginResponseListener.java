package com.obrelia.mplframework.network.manager.login;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

/**
 * <p>
 * Interface used to notify caller class on login success and failure.
 */
public interface LoginResponseListener {
    /**
     * Notifies about login when response is success.
     *
     * @param customLoginResponse login api response.
     */
    void onLoginResponse(Response<CommonResponse> customLoginResponse);

    /**
     * Notifies about login when response is failure.
     *
     * @param throwable failure response.
     */
    void onLoginFailure(Throwable throwable);

    /**
     * Notifies about login when response is error.
     *
     * @param customLoginResponse response.
     */
    void onLoginErrorResponse(Response<CommonResponse> customLoginResponse);
}
