/*
 * Receives the preference-token call's outcome: a response with a body, an error or empty
 * response, or a thrown failure.
 */
package com.obrelia.mplframework.network.manager.preference;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

public interface PreferenceTokenResponseListener {
    void onPreferenceTokenResponse(Response<CommonResponse> commonResponseResponse);

    void onPreferenceTokenErrorResponse(Response<CommonResponse> commonResponseResponse);

    void onPreferenceTokenFailure(Throwable throwable);
}
