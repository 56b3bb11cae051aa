/*
 * Adapts a Retrofit callback for a social-login call into three listener events: transport
 * failure, successful HTTP response, and error response. A null listener makes every event a
 * no-op. The ResponseType parameter is declared but not used by any member.
 */
package com.obrelia.mplframework.network.manager.login;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialLoginResponseManager<ResponseType>
        implements Callback<CommonResponse> {

    private SocialLoginResponseListener listener;

    SocialLoginResponseManager(SocialLoginResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (listener != null) {
            listener.onSocialLoginFailure(t);
        }
        return;
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        // Without a listener there is nowhere to report, so the response is dropped.
        if (listener == null) {
            return;
        }
        // A null response or a non-2xx status goes to the error callback; a null response is
        // passed on as null.
        if (response != null && response.isSuccessful()) {
            listener.onSocialLoginResponse(response);
        } else {
            listener.onSocialLoginErrorResponse(response);
        }
        return;
    }
}
