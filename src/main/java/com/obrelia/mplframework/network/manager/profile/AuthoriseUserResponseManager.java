/*
 * Adapts the authorise-user Retrofit call to its listener. Retrofit calls onFailure or onResponse
 * once per call, and each of these triggers one listener method, or none when the listener is
 * null.
 */
package com.obrelia.mplframework.network.manager.profile;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthoriseUserResponseManager<ResponseType> implements Callback<CommonResponse> {
    private AuthoriseUserResponseListener listener;

    AuthoriseUserResponseManager(AuthoriseUserResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (listener != null) {
            listener.onAuthoriseUserFailure(t);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

        if (listener == null) {
            return;
        }
        // Only the HTTP status is checked here. A 2xx reply with an empty body still reaches the
        // success callback with body() null, while a 401, for example, goes to the error callback.
        if (response != null && response.isSuccessful()) {
            listener.onAuthoriseUserResponse(response);
        } else {
            listener.onAuthoriseUserErrorResponse(response);
        }
    }
}
