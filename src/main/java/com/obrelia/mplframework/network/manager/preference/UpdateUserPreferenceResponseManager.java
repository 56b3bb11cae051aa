/*
 * Passes the outcome of the user-preference update to UpdateUserPreferenceResponseListener,
 * sorting each result into a response with a body, any other response, or a thrown failure. A null
 * listener drops every result.
 */
package com.obrelia.mplframework.network.manager.preference;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateUserPreferenceResponseManager<ResponseType> implements Callback<CommonResponse> {

    private UpdateUserPreferenceResponseListener listener;

    UpdateUserPreferenceResponseManager(UpdateUserPreferenceResponseListener updateUserPreferenceResponseListener) {
        this.listener = updateUserPreferenceResponseListener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable throwable) {
        if (listener != null) {
            listener.onUpdateUserPreferenceFailure(throwable);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> commonResponse) {
        if (listener == null) return;
        // All three conditions must hold for success: a non-null response, a 2xx status and a
        // non-null body; for example, a 204 with no content is reported as an error.
        if (commonResponse != null && commonResponse.isSuccessful() && commonResponse.body() != null) {
            listener.onUpdateUserPreferenceResponse(commonResponse);
        } else {
            listener.onUpdateUserPreferenceErrorResponse(commonResponse);
        }
    }

}
