/*
 * Receives the outcomes of session token requests as raw Retrofit response and throwable types.
 */
package com.obrelia.mplframework.network.manager.session;

import retrofit2.Response;

public interface SessionTokenResponseListener {

    void onResponse(Response response);

    void onErrorResponse(Response response);

    void onFailure(Throwable t);
}
