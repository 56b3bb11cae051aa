/*
 * Routes the add note call result to AddNoteResponseListener: a 2xx response with a non-null body
 * goes to onAddNoteResponse, any other response to onAddNoteErrorResponse, and a transport failure
 * to onAddNoteFailure.
 */
package com.obrelia.mplframework.network.manager.transaction;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit  Callback Class  used for handling Memo Responses
 */
public class AddNoteResponseManager<ResponseType> implements Callback<BaseResponse> {

    /**
     * May be null; both callbacks then do nothing.
     */
    private AddNoteResponseListener listener;

    AddNoteResponseManager(AddNoteResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (listener == null) {
            return;
        }

        // Example: a 204 with no body is treated as an error here despite its success status.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onAddNoteResponse(response);
        } else {
            listener.onAddNoteErrorResponse(response);
        }

    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {

        if (listener != null) {
            listener.onAddNoteFailure(t);
        }
    }
}
