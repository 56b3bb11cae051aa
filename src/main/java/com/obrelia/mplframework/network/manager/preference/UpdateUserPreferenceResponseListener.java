/*
 * Listener for updateUserPreference, typed to CommonResponse: a response with a body, an error or
 * empty response, or a failure with no response.
 */
package com.obrelia.mplframework.network.manager.preference;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

public interface UpdateUserPreferenceResponseListener {
    void onUpdateUserPreferenceResponse(Response<CommonResponse> commonResponseResponse);

    void onUpdateUserPreferenceErrorResponse(Response<CommonResponse> commonResponseResponse);

    void onUpdateUserPreferenceFailure(Throwable throwable);
}
