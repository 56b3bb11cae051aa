/*
 * Receives the result of an account-delete request: a 2xx response with a body, any other
 * response, or a throwable when no response was produced.
 */
package com.obrelia.mplframework.network.manager.account;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Response;

public interface AccountDeleteResponseListener {
    void onAccountDeleteResponse(Response<BaseResponse> response);

    void onAccountDeleteErrorResponse(Response<BaseResponse> response);

    void onAccountDeleteFailure(Throwable throwable);
}
