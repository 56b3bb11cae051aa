/*
 * Translates the Retrofit result of a secret-token request, from either URL variant, into
 * SecretTokenResponseListener callbacks.
 */
package com.obrelia.mplframework.network.manager.card;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecretTokenResponseManager<ResponseType> implements Callback<CommonResponse> {
    /**
     * May be null, in which case results are discarded.
     */
    private SecretTokenResponseListener listener;

    SecretTokenResponseManager(SecretTokenResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (listener != null) {
            listener.onSecretTokenFailure(t);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        if (listener == null) {
            return;
        }
        // For example, a 200 with a body reaches onSecretTokenResponse, while a 500 or a bodiless
        // 2xx reaches onSecretTokenErrorResponse.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onSecretTokenResponse(response);
        } else {
            listener.onSecretTokenErrorResponse(response);
        }
    }
}
