/*
 * Routes the outcome of a logout call to the listener; the class is generic over the response
 * type, so any body type is reported through the raw Response callbacks.
 */
package com.obrelia.mplframework.network.manager.logout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class receives retrofit response and invokes appropriate listener for notification.
 * <p>
 */
public class LogoutResponseManager<ResponseType> implements Callback<ResponseType> {

    LogoutResponseListener listener;

    LogoutResponseManager(LogoutResponseListener customLogoutListener) {
        this.listener = customLogoutListener;
    }

    @Override
    public void onFailure(Call<ResponseType> call, Throwable t) {
        if (listener != null) {
            listener.onLogoutFailure(t);
        }
    }

    @Override
    public void onResponse(Call<ResponseType> call, Response<ResponseType> response) {
        if (listener == null) {
            return;
        }

        // Only the HTTP status decides success, and a null response goes to the error callback
        // too.
        if (response == null || !response.isSuccessful()) {
            listener.onLogoutErrorResponse(response);
            return;
        }

        listener.onLogoutResponse(response);

    }

}
