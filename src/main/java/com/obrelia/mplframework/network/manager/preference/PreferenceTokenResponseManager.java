/*
 * Turns the preference-token call's Retrofit result into PreferenceTokenResponseListener calls.
 * The callback type is fixed to CommonResponse whatever ResponseType is given, and a null listener
 * makes every callback do nothing.
 */
package com.obrelia.mplframework.network.manager.preference;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreferenceTokenResponseManager<ResponseType> implements Callback<CommonResponse> {

    private PreferenceTokenResponseListener listener;

    PreferenceTokenResponseManager(PreferenceTokenResponseListener preferenceTokenResponseListener) {
        this.listener = preferenceTokenResponseListener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable throwable) {
        if (listener != null) {
            listener.onPreferenceTokenFailure(throwable);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> commonResponse) {
        if (listener == null) return;
        // Success needs a non-null response, a 2xx status and a body. A 2xx with no body is passed
        // to onPreferenceTokenErrorResponse along with true HTTP errors.
        if (commonResponse != null && commonResponse.isSuccessful() && commonResponse.body() != null) {
            listener.onPreferenceTokenResponse(commonResponse);
        } else {
            listener.onPreferenceTokenErrorResponse(commonResponse);
        }
    }

}
