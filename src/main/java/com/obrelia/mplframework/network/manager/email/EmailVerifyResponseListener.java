/*
 * Callbacks for the resend-verification call: success with a body, an error or empty response, and
 * a thrown failure.
 */
package com.obrelia.mplframework.network.manager.email;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

public interface EmailVerifyResponseListener {

    void onEmailVerifyUserResponse(Response<CommonResponse> response);

    void onEmailVerifyErrorResponse(Response<CommonResponse> response);

    void onEmailVerifyUserFailure(Throwable t);
}
