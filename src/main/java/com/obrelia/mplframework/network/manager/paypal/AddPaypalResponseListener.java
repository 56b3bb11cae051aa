/*
 * Callback contract for adding a PayPal account: one method for a successful response, one for an
 * HTTP error response and one for a call that threw.
 */
package com.obrelia.mplframework.network.manager.paypal;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

public interface AddPaypalResponseListener {
    void onAddPaypalResponse(Response<CommonResponse> commonResponseResponse);

    void onAddPaypalErrorResponse(Response<CommonResponse> commonResponseResponse);

    void onAddPaypalFailure(Throwable throwable);
}
