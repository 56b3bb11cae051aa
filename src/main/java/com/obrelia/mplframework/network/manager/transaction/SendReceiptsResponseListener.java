/*
 * Receives the outcomes of the receipt email request; success and error pass the Retrofit
 * response, and failure passes the throwable.
 */
package com.obrelia.mplframework.network.manager.transaction;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Response;

public interface SendReceiptsResponseListener {
    void onSendReceiptsResponse(Response<BaseResponse> response);

    void onSendReceiptsErrorResponse(Response<BaseResponse> response);

    void onSendReceiptsFailure(Throwable t);
}
