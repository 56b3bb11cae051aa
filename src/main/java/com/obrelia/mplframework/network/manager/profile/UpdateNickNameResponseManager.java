/*
 * Adapts the nickname-update Retrofit call to its listener, so each completed call triggers
 * exactly one listener method. A null listener silences both paths.
 */
package com.obrelia.mplframework.network.manager.profile;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateNickNameResponseManager<ResponseType> implements Callback<CommonResponse> {
    private UpdateNickNameResponseListener listener;

    UpdateNickNameResponseManager(UpdateNickNameResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (listener != null) {
            listener.onUpdateNickNameFailure(t);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

        if (listener == null) {
            return;
        }
        // Success needs a 2xx status and a non-null body. Otherwise the Response, possibly null,
        // goes to the error callback, so the listener can read its code and errorBody.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onUpdateNickNameResponse(response);
        } else {
            listener.onUpdateNickNameErrorResponse(response);
        }
    }
}
