/*
 * Passes the result of a card-details fetch to CardDetailsResponseListener. It forwards the Call
 * on success and on failure so the listener can inspect it.
 */
package com.obrelia.mplframework.network.manager.card;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardDetailsResponseManager<ResponseType> implements Callback<CommonResponse> {
    /**
     * Null is allowed, and it silences every callback.
     */
    private CardDetailsResponseListener listener;

    CardDetailsResponseManager(CardDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (listener != null) {
            listener.onFailure(call, t);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        if (listener == null) {
            return;
        }
        // A 2xx status with a body calls onResponse. Any other status, or a body that failed to
        // arrive, calls onErrorResponse without the Call.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onResponse(call, response);
        } else {
            listener.onErrorResponse(response);
        }
    }
}
