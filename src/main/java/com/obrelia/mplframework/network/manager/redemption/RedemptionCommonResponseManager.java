/*
 * Turns a Retrofit callback into three listener calls: a transport failure goes to
 * onRedemptionFailure, a 2xx response to onRedemptionSuccess, and any other response to
 * onRedemptionError.
 */
package com.obrelia.mplframework.network.manager.redemption;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit  Callback Class  used for handling redemption Responses
 */

public class RedemptionCommonResponseManager<ResponseType> implements Callback<Response> {

    /**
     * May be null, in which case both callbacks return without doing anything.
     */
    private RedemptionResponseListener redemptionResponseListener;

    RedemptionCommonResponseManager(RedemptionResponseListener redemptionResponseListener) {
        this.redemptionResponseListener = redemptionResponseListener;
    }


    @Override
    public void onFailure(Call<Response> call, Throwable t) {
        if (redemptionResponseListener != null) {
            redemptionResponseListener.onRedemptionFailure(t);
        }
    }

    @Override
    public void onResponse(Call<Response> call, Response<Response> response) {

        if (redemptionResponseListener == null) {
            return;
        }

        // Example: status 201 counts as success, while a 404, a 500 or a null response reaches
        // onRedemptionError.
        if (response != null && response.isSuccessful()) {
            redemptionResponseListener.onRedemptionSuccess(response);
        } else {
            redemptionResponseListener.onRedemptionError(response);
        }

    }

}
