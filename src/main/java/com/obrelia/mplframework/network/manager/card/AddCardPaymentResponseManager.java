/*
 * Forwards the Retrofit result of an add-card call to AddCardPaymentResponseListener. A 2xx
 * response with a body is a success; anything else that produced a response is an error.
 */
package com.obrelia.mplframework.network.manager.card;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCardPaymentResponseManager<ResponseType> implements Callback<CommonResponse> {
    private AddCardPaymentResponseListener listener;

    /**
     * The constructor is public, so code outside this package can create the callback.
     */
    public AddCardPaymentResponseManager(AddCardPaymentResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (listener != null) {
            listener.onAddCardPaymentFailure(t);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        // A null listener discards the result instead of throwing.
        if (listener == null) {
            return;
        }
        // For example, a 201 with a CommonResponse body succeeds, while a 400, or any 2xx that has
        // no body, goes to onAddCardPaymentErrorResponse.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onAddCardPaymentResponse(response);
        } else {
            listener.onAddCardPaymentErrorResponse(response);
        }
    }
}
