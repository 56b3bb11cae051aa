/*
 * Callbacks for the session validation call, split three ways: a successful response, an
 * unsuccessful response, and a failure where no response arrived.
 */
package com.obrelia.mplframework.network.manager.user;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

public interface ValidateUserResponseListener {
    void onValidateUserResponse(Response<CommonResponse> responseObj);

    void onValidateUserFailure(Throwable error);

    void onValidateUserErrorResponse(Response<CommonResponse> errorResponseObj);
}
