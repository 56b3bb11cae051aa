/*
 * Listener for the PayPal eligibility check, typed to BaseResponse: a response with a body, an
 * error or empty response, or a failure with no response.
 */
package com.obrelia.mplframework.network.manager.paypal;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Response;

public interface ValidatePaypalEligibilityResponseListener {
    void onPaypalEligibilityResponse(Response<BaseResponse> commonResponseResponse);

    void onPaypalEligibilityErrorResponse(Response<BaseResponse> commonResponseResponse);

    void onPaypalEligibilityFailure(Throwable throwable);
}
