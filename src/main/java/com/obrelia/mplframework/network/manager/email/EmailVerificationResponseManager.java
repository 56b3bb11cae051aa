/*
 * Retrofit callback for the resend-verification call that sorts each outcome into one of three
 * listener methods: a successful response with a body, an unsuccessful or empty response, or a
 * thrown failure.
 */
package com.obrelia.mplframework.network.manager.email;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailVerificationResponseManager<ResponseType> implements Callback<CommonResponse> {
    private EmailVerifyResponseListener mEmailVerifyResponseListener;

    /**
     * Package-private, so only code in this package, such as EmailVerificationNetworkManager,
     * creates it.
     */
    EmailVerificationResponseManager(EmailVerifyResponseListener mEmailVerifyResponseListener) {
        this.mEmailVerifyResponseListener = mEmailVerifyResponseListener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (mEmailVerifyResponseListener != null) {
            mEmailVerifyResponseListener.onEmailVerifyUserFailure(t);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        // With no listener the result is dropped without any report.
        if (mEmailVerifyResponseListener == null) {
            return;
        }
        // A 2xx reply with a null body counts as an error, so onEmailVerifyUserResponse always
        // receives a body.
        if (response != null && response.isSuccessful() && response.body() != null) {
            mEmailVerifyResponseListener.onEmailVerifyUserResponse(response);
        } else {
            mEmailVerifyResponseListener.onEmailVerifyErrorResponse(response);
        }
    }
}
