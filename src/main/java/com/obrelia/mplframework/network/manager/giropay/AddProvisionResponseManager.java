/*
 * Retrofit callback for the add-provision call that routes each GiroPayCommonResponse outcome to
 * an AddProvisionResponseListener.
 */
package com.obrelia.mplframework.network.manager.giropay;

import androidx.annotation.NonNull;

import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddProvisionResponseManager implements Callback<GiroPayCommonResponse> {
    private AddProvisionResponseListener responseListener;

    /**
     * The listener must be non-null: unlike the email and FAQ managers, neither callback checks it
     * before calling it.
     */
    public AddProvisionResponseManager(@NonNull AddProvisionResponseListener responseListener){
        this.responseListener = responseListener;
    }

    @Override
    public void onFailure(@NonNull Call<GiroPayCommonResponse> call, @NonNull Throwable t) {
        responseListener.onAddProvisionFailure(t);
    }

    @Override
    public void onResponse(@NonNull Call<GiroPayCommonResponse> call, @NonNull Response<GiroPayCommonResponse> response) {
        // A 2xx reply with a null body is treated as an error, so onAddProvisionResponse always
        // receives a body.
        if(response.isSuccessful() && response.body() != null){
            responseListener.onAddProvisionResponse(response);
        }else{
            responseListener.onAddProvisionErrorResponse(response);
        }
    }
}
