package com.obrelia.mplframework.network.manager.googlepay;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

/**
 * This interface class provides apis to access response of onboarding google Pay Method.
 * <p>
 */
public interface GooglePayPaymentResponseListener {

    /**
     * This method will called google Pay payment request is successfully executed.
     *
     * @param googlePayResponse Retrofit response of onboarding google Pay method.
     */
    void onGooglePayPaymentResponse(Response<CommonResponse> googlePayResponse);

    /**
     * This method will called google Pay payment request failed to execute.
     */
    void onGooglePayPaymentFailure(Throwable throwable);

    /**
     * This method will called google Pay payment request failed to execute. And will return any api failure response for
     * onboarding google Pay method.
     *
     * @param googlePayResponse Retrofit response of onboarding google Pay method.
     */
    void onGooglePayPaymentErrorResponse(Response<CommonResponse> googlePayResponse);

}
