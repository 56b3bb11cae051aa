package com.obrelia.mplframework.network.manager.loyalty;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class will receive response of adding loyalty card and will convert it into common response.
 * <p>
 */
public class AddLoyaltyCardResponseManager<ResponseType> implements Callback<CommonResponse> {

    private AddLoyaltyCardResponseListener listener;

    /**
     * Constructor of class.
     *
     * @param responseListener response listener
     */
    AddLoyaltyCardResponseManager(AddLoyaltyCardResponseListener responseListener) {
        listener = responseListener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (listener != null) {
            listener.onAddLoyaltyFailure(t);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        // Results are discarded when the listener is null.
        if (listener == null) {
            return;
        }
        // A 2xx status with a null body is treated as an error, so onAddLoyaltyResponse always
        // gets a response whose body is present.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            listener.onAddLoyaltyErrorResponse(response);
            return;
        }
        listener.onAddLoyaltyResponse(response);
    }
}
