/*
 * Outcome callbacks shared by the three consent-update calls in PreferenceNetworkManager: a 2xx
 * response, any other response, or a thrown failure.
 */
package com.obrelia.mplframework.network.manager.preference;

import retrofit2.Response;

public interface PreferenceAPIResponseListener {
    void onPreferenceApiSuccessResponse(Response response);

    void onPreferenceApiErrorResponse(Response response);

    void onPreferenceApiFailure(Throwable throwable);
}
