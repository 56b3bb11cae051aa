/*
 * Forwards a card-delete call's Retrofit result to DeleteCardResponseListener. A 2xx response with
 * a BaseResponse body is a success; any other response is an error.
 */
package com.obrelia.mplframework.network.manager.card;

import androidx.annotation.NonNull;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteCardResponseManager implements Callback<BaseResponse> {
    /**
     * May be null, and nothing is reported then.
     */
    private DeleteCardResponseListener listener;

    DeleteCardResponseManager(DeleteCardResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
        if (listener != null) {
            listener.onDeleteFailure(call, t);
        }
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        if (listener == null) {
            return;
        }
        // No null check is made on the response, which the @NonNull parameter declares present. A
        // 204 with no body still goes to onDeleteErrorResponse, even though the status is 2xx.
        if (response.isSuccessful() && response.body() != null) {
            listener.onDeleteSuccessResponse(call, response);
        } else {
            listener.onDeleteErrorResponse(response);
        }
    }
}
