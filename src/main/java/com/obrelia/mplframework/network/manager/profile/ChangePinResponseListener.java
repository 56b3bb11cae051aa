/*
 * Callbacks through which ChangePinResponseManager reports a PIN change, carrying the shared
 * BaseResponse model rather than CommonResponse.
 */
package com.obrelia.mplframework.network.manager.profile;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Response;

public interface ChangePinResponseListener {
    void onChangePinResponse(Response<BaseResponse> response);

    void onChangePinErrorResponse(Response<BaseResponse> response);

    void onChangePinFailure(Throwable t);
}
