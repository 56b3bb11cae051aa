/*
 * Receives App Assistant results as raw Response objects, so listeners must cast the body to its
 * type themselves.
 */
package com.obrelia.mplframework.network.manager.appassistant;

import retrofit2.Response;

public interface AppAssistantResponseListener {
    void onAppAssistantResponse(Response responseObject);

    void onAppAssistantErrorResponse(Response responseObject);

    void onAppAssistantFailure(Throwable throwable);
}
