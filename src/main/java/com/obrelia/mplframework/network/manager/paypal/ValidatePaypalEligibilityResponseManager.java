/*
 * Turns the eligibility call's Retrofit result into ValidatePaypalEligibilityResponseListener
 * calls, sorting it into a response with a body, any other response, or a thrown failure. When the
 * listener is null, every result is dropped.
 */
package com.obrelia.mplframework.network.manager.paypal;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidatePaypalEligibilityResponseManager<ResponseType> implements Callback<BaseResponse> {

    private ValidatePaypalEligibilityResponseListener listener;

    ValidatePaypalEligibilityResponseManager(ValidatePaypalEligibilityResponseListener validatePaypalEligibilityResponseListener) {
        this.listener = validatePaypalEligibilityResponseListener;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable throwable) {
        if (listener != null) {
            listener.onPaypalEligibilityFailure(throwable);
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> commonResponse) {
        if (listener == null) return;
        // Success needs a non-null response, a 2xx status and a body. Anything else, including a
        // 2xx with no body, goes to the error callback with the raw response.
        if (commonResponse != null && commonResponse.isSuccessful() && commonResponse.body() != null) {
            listener.onPaypalEligibilityResponse(commonResponse);
        } else {
            listener.onPaypalEligibilityErrorResponse(commonResponse);
        }
    }

}
