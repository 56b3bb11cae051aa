/*
 * Callbacks through which ForgotPasswordResponseManager reports a forgot-password request: a
 * usable reply, a rejected or empty reply, or a transport failure.
 */
package com.obrelia.mplframework.network.manager.profile;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Response;

public interface ForgotPasswordResponseListener {
    void onForgotPasswordResponse(Response<BaseResponse> response);

    void onForgotPasswordErrorResponse(Response<BaseResponse> response);

    void onForgotPasswordFailure(Throwable t);
}
