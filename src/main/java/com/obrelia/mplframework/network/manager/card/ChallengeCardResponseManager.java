/*
 * Sorts the Retrofit result of the challenge-card request into the three
 * ChallengeCardResponseListener callbacks.
 */
package com.obrelia.mplframework.network.manager.card;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChallengeCardResponseManager<ResponseType> implements Callback<CommonResponse> {
    /**
     * Null is accepted, and each callback then returns quietly.
     */
    private ChallengeCardResponseListener listener;

    ChallengeCardResponseManager(ChallengeCardResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (listener != null) {
            listener.onChallengeCardFailure(t);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        if (listener == null) {
            return;
        }
        // For example, a 200 with a body goes to onChallengeCardResponse. A 422, or a 204 with no
        // body, goes to onChallengeCardErrorResponse.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onChallengeCardResponse(response);
        } else {
            listener.onChallengeCardErrorResponse(response);
        }
    }
}
