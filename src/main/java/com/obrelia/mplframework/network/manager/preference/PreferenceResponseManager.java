/*
 * Passes the results of the consent-update calls to PreferenceAPIResponseListener. A response
 * counts as success on a 2xx status alone, so the listener must handle a null body. Non-2xx
 * responses go to the error callback, and thrown failures to onPreferenceApiFailure.
 */
package com.obrelia.mplframework.network.manager.preference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreferenceResponseManager<ResponseType> implements Callback<ResponseType> {
    private PreferenceAPIResponseListener listener;

    public PreferenceResponseManager(PreferenceAPIResponseListener preferenceAPIResponseListener) {
        this.listener = preferenceAPIResponseListener;
    }

    @Override
    public void onFailure(Call<ResponseType> call, Throwable throwable) {
        if (listener != null) {
            listener.onPreferenceApiFailure(throwable);
        }
    }

    @Override
    public void onResponse(Call<ResponseType> call, Response<ResponseType> response) {
        if (listener == null) return;
        if (response != null && response.isSuccessful()) {
            listener.onPreferenceApiSuccessResponse(response);
        } else {
            listener.onPreferenceApiErrorResponse(response);
        }
    }
}
