/*
 * Receives the three outcomes of the default-payment update: a 2xx response with a body, any other
 * response, or a failure with no response.
 */
package com.obrelia.mplframework.network.manager.payment;

import retrofit2.Response;

public interface DefaultPaymentResponseListener {
    void onDefaultPaymentResponse(Response response);

    void onDefaultPaymentErrorResponse(Response commonResponseResponse);

    void onDefaultPaymentFailure(Throwable throwable);
}
