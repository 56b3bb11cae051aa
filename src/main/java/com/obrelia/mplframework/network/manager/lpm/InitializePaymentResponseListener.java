package com.obrelia.mplframework.network.manager.lpm;

import retrofit2.Response;

/**
 * Callbacks for starting a local payment. Exactly one of the three is invoked per request, and
 * only when a listener was supplied.
 */
public interface InitializePaymentResponseListener {

    /**
     * Notifies about Initialize payment  success response .
     *
     * @param response api response
     */
    void onInitializationSuccess(Response response);

    /**
     * Notifies about failure response for Initialize payment.
     *
     * @param throwable failure response
     */
    void onInitializationFailure(Throwable throwable);

    /**
     * Notifies about error response for Initialize payment
     *
     * @param errorResponse  response
     */
    void onInitializationError(Response errorResponse);
}
