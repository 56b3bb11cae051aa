/*
 * Hands the result of the nonce request to NounceResponseListener, split into success, HTTP error
 * and failure.
 */
package com.obrelia.mplframework.network.manager.card;

import com.obrelia.mplframework.model.card.getnounce.GetNounceResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NounceResponseManager<ResponseType> implements Callback<GetNounceResponse> {
    /**
     * Null is allowed and silences all callbacks.
     */
    private NounceResponseListener listener;

    NounceResponseManager(NounceResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<GetNounceResponse> call, Throwable t) {
        if (listener != null) {
            listener.onNounceFailure(t);
        }
    }

    @Override
    public void onResponse(Call<GetNounceResponse> call, Response<GetNounceResponse> response) {
        if (listener == null) {
            return;
        }
        // Success needs both a 2xx status and a parsed GetNounceResponse body. A 403, or an empty
        // 2xx, is reported through onNounceErrorResponse.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onNounceResponse(response);
        } else {
            listener.onNounceErrorResponse(response);
        }
    }
}
