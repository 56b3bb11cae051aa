/*
 * Routes the receipt email call result to SendReceiptsResponseListener: a 2xx response with a
 * non-null body goes to onSendReceiptsResponse, any other response to onSendReceiptsErrorResponse,
 * and a transport failure to onSendReceiptsFailure.
 */
package com.obrelia.mplframework.network.manager.transaction;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit  Callback Class  used for handling Send Mail Receipt
 */
public class SendReceiptsResponseManager<ResponseType> implements Callback<BaseResponse> {

    /**
     * May be null; every callback then does nothing.
     */
    private SendReceiptsResponseListener listener;

    SendReceiptsResponseManager(SendReceiptsResponseListener listener) {
        this.listener = listener;
    }


    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (listener == null) {
            return;
        }

        // A 200 without a body, or a null response, is reported as an error.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onSendReceiptsResponse(response);
        } else {
            listener.onSendReceiptsErrorResponse(response);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (listener != null) {
            listener.onSendReceiptsFailure(t);
        }

    }
}
