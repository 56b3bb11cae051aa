/*
 * Receives card-delete results. The success and failure callbacks also receive the Call, while the
 * error callback receives only the raw Response.
 */
package com.obrelia.mplframework.network.manager.card;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Call;
import retrofit2.Response;

public interface DeleteCardResponseListener {
    public void onDeleteSuccessResponse(Call<BaseResponse> call, Response response);

    public void onDeleteFailure(Call<BaseResponse> call, Throwable t);

    public void onDeleteErrorResponse(Response response);
}
