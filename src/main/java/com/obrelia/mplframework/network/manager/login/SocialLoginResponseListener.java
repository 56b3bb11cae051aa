package com.obrelia.mplframework.network.manager.login;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

/**
 * This interface containing the methods of onSocialLoginFailure, onSocialLoginResponse and
 * onSocialLoginErrorResponse.
 */

public interface SocialLoginResponseListener {
    /**
     * Called for transport-level failures where no HTTP response exists.
     */
    void onSocialLoginFailure(Throwable throwable);

    void onSocialLoginResponse(Response<CommonResponse> response);

    /**
     * Receives non-2xx responses and may receive null when the call produced no response.
     */
    void onSocialLoginErrorResponse(Response<CommonResponse> errorResponse);
}
