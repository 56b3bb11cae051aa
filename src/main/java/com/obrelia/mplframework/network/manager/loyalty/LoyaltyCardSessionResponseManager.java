package com.obrelia.mplframework.network.manager.loyalty;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class will receive response of loyalty card session token and will convert it into common response.
 * <p>
 */
public class LoyaltyCardSessionResponseManager<ResponseType> implements Callback<CommonResponse> {

    private LoyaltyCardSessionResponseListener listener;

    /**
     * Constructor of class.
     *
     * @param responseListener response listener
     */
    LoyaltyCardSessionResponseManager(LoyaltyCardSessionResponseListener responseListener) {
        listener = responseListener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (listener != null) {
            listener.onLoyaltyCardSessionFailure(t);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        // A null listener means every result is discarded without notice.
        if (listener == null) {
            return;
        }
        // A 2xx status with a null body goes to the error callback, so the success callback always
        // sees a non-null body.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            listener.onLoyaltyCardSessionErrorResponse(response);
            return;
        }
        listener.onLoyaltyCardSessionResponse(response);
    }
}
