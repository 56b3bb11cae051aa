/*
 * Adapts the Retrofit callback of the default-payment update to DefaultPaymentResponseListener,
 * sorting each result into a usable response, an error response or a thrown failure. With a null
 * listener every callback does nothing.
 */
package com.obrelia.mplframework.network.manager.payment;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DefaultPaymentCommonResponseManager<ResponseType> implements Callback<ResponseType> {

    DefaultPaymentResponseListener listener;

    public DefaultPaymentCommonResponseManager(DefaultPaymentResponseListener defaultPaymentResponseListener) {
        listener = defaultPaymentResponseListener;
    }

    @Override
    public void onFailure(@NonNull Call<ResponseType> call, @NonNull Throwable t) {
        if (listener != null) {
            listener.onDefaultPaymentFailure(t);
        }
    }

    @Override
    public void onResponse(@NonNull Call<ResponseType> call, @NonNull Response<ResponseType> response) {
        if (listener == null) {
            return;
        }
        // Success needs both a 2xx status and a non-null body, so a 2xx with an empty body goes to
        // onDefaultPaymentErrorResponse.
        if (response.isSuccessful() && (response.body() != null)) {
            listener.onDefaultPaymentResponse(response);
        } else {
            listener.onDefaultPaymentErrorResponse(response);
        }
    }

}
