/*
 * Adapts a Retrofit callback for a car-wash details call into listener events: failure carries the
 * Throwable, success carries the response, and every other outcome raises a detail-free error
 * callback. A null listener turns each event into a no-op.
 */
package com.obrelia.mplframework.network.manager.user;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarWashDetailsResponseManager<ResponseType>
        implements Callback<CommonResponse> {
    private CarWashDetailsResponseListener listener;

    CarWashDetailsResponseManager(CarWashDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (listener != null) {
            listener.onCarWashDetailsFailure(t);
        }
        return;
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        if (listener == null) {
            return;
        }
        // Success needs all three checks: a response, a 2xx status and a non-null body. For
        // example, a 204 reply with no body still goes to the error callback.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onCarWashDetailsResponse(response);
        } else {
            // The error callback gets no arguments, so the listener cannot tell a null response
            // from a bad status or an empty body.
            listener.onCarWashDetailsErrorResponse();
        }
        return;
    }

}
