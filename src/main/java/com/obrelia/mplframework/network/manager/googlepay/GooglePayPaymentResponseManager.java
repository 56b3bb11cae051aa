package com.obrelia.mplframework.network.manager.googlepay;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class will receive response of onboarding google Pay method and will convert it into common response.
 * <p>
 */
public class GooglePayPaymentResponseManager<ResponseType> implements Callback<CommonResponse> {

    private GooglePayPaymentResponseListener listener;

    /**
     * Constructor of class.
     *
     * @param responseListener response listener
     */
    public GooglePayPaymentResponseManager(GooglePayPaymentResponseListener responseListener) {
        listener = responseListener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (listener != null) {
            listener.onGooglePayPaymentFailure(t);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        // With no listener every result is dropped silently.
        if (listener == null) {
            return;
        }
        // A null response, a non-2xx status or an empty body all count as an error, so the success
        // callback always receives a non-null body.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            listener.onGooglePayPaymentErrorResponse(response);
            return;
        }
        listener.onGooglePayPaymentResponse(response);
    }
}
