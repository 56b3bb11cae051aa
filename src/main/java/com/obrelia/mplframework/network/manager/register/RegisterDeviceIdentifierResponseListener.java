/*
 * Receives the outcomes of the device identifier request; success carries no response, while the
 * error callback gets the raw Retrofit response.
 */
package com.obrelia.mplframework.network.manager.register;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

public interface RegisterDeviceIdentifierResponseListener {
    void onRegisterDeviceIdentifierResponse();

    void onRegisterDeviceIdentifierErrorResponse(Response<CommonResponse> response);

    void onRegisterDeviceIdentifierFailure(Throwable t);
}
