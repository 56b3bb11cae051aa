/*
 * Receives the result of an add-card request as a CommonResponse: success, error response, or a
 * throwable.
 */
package com.obrelia.mplframework.network.manager.card;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

public interface AddCardPaymentResponseListener {
     void onAddCardPaymentResponse(Response<CommonResponse> response);

     void onAddCardPaymentErrorResponse(Response<CommonResponse> response);

     void onAddCardPaymentFailure(Throwable throwable);
}
