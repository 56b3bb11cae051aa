/*
 * Callbacks through which ForgotPinResponseManager reports a forgot-PIN request: a usable reply, a
 * rejected or empty reply, or a transport failure.
 */
package com.obrelia.mplframework.network.manager.profile;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Response;

public interface ForgotPinResponseListener {
    void onForgotPinResponse(Response<BaseResponse> response);

    void onForgotPinErrorResponse(Response<BaseResponse> response);

    void onForgotPinFailure(Throwable t);
}
