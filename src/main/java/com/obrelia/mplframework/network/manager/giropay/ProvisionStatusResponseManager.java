/*
 * Retrofit callback for the provision status patch call that routes each GiroPayCommonResponse
 * outcome to a ProvisionStatusResponseListener, split the same way as in
 * AddProvisionResponseManager.
 */
package com.obrelia.mplframework.network.manager.giropay;

import androidx.annotation.NonNull;

import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProvisionStatusResponseManager implements Callback<GiroPayCommonResponse> {
    private ProvisionStatusResponseListener provisionStatusResponseListener;

    /**
     * Requires a non-null listener, since neither callback checks it before calling it.
     */
    public ProvisionStatusResponseManager(@NonNull ProvisionStatusResponseListener provisionStatusResponseListener){
        this.provisionStatusResponseListener = provisionStatusResponseListener;
    }

    @Override
    public void onFailure(@NonNull Call<GiroPayCommonResponse> call, Throwable t) {
        provisionStatusResponseListener.onPatchApiResponseFailure(t);
    }

    @Override
    public void onResponse(@NonNull Call<GiroPayCommonResponse> call, @NonNull Response<GiroPayCommonResponse> response) {
        // Success needs both a 2xx code and a non-null body; anything else, including an empty 2xx
        // reply, goes to onPatchApiErrorResponse.
        if(response.isSuccessful() && response.body() != null){
            provisionStatusResponseListener.onPatchApiResponse(response);
        }else{
            provisionStatusResponseListener.onPatchApiErrorResponse(response);
        }
    }
}
