/*
 * Receives the FAQ call's outcome: success, HTTP error response, or thrown failure.
 */
package com.obrelia.mplframework.network.manager.faq;

import retrofit2.Response;

public interface FAQResponseListener {
    void onResponse(Response response);
    void onErrorResponse(Response response);
    void onFailure(Throwable t);
}
