/*
 * Receives the result of the local payment initialization call and forwards it to one of three
 * listener callbacks: onInitializationFailure for transport errors, onInitializationError for
 * non-2xx responses, and onInitializationSuccess otherwise.
 */
package com.obrelia.mplframework.network.manager.lpm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Response manager class for Initialize Local payment
 */
public class InitializeLocalPaymentResponseManager<ResponseType> implements Callback<ResponseType> {

    private InitializePaymentResponseListener listener;

    /**
     * @param initializeLocalPaymentResponseListener sending response received from server
     */
    public InitializeLocalPaymentResponseManager(InitializePaymentResponseListener initializeLocalPaymentResponseListener) {
        this.listener = initializeLocalPaymentResponseListener;
    }

    @Override
    public void onFailure(Call<ResponseType> call, Throwable t) {
        if (listener != null) {
            listener.onInitializationFailure(t);
        }
    }

    @Override
    public void onResponse(Call<ResponseType> call, Response<ResponseType> response) {
        // Without a listener the result is dropped.
        if (listener == null) {
            return;
        }

        // The HTTP status alone decides success, so a 2xx response with an empty body still
        // reaches onInitializationSuccess.
        if (!response.isSuccessful()) {
            listener.onInitializationError(response);
            return;
        }
        listener.onInitializationSuccess(response);
    }
}
