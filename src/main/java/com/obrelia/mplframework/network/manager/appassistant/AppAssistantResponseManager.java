/*
 * Generic Retrofit callback that sorts an App Assistant call's result into success, error or
 * failure for AppAssistantResponseListener.
 */
package com.obrelia.mplframework.network.manager.appassistant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppAssistantResponseManager<ResponseType> implements Callback<ResponseType> {
    /**
     * Null is accepted, and the callbacks then do nothing.
     */
    private AppAssistantResponseListener responseListener;

    AppAssistantResponseManager(AppAssistantResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onFailure(Call<ResponseType> call, Throwable t) {
        if (responseListener != null) {
            responseListener.onAppAssistantFailure(t);
        }
    }

    @Override
    public void onResponse(Call<ResponseType> call, Response<ResponseType> response) {
        if (responseListener == null) {
            return;
        }
        // Only the status is checked here, not the body. A 204 therefore reaches the success
        // callback with a null body, while a 500 goes to the error callback. Listeners must handle
        // a null body.
        if (response != null && response.isSuccessful()) {
            responseListener.onAppAssistantResponse(response);
        } else {
            responseListener.onAppAssistantErrorResponse(response);
        }
    }
}
