/*
 * Callbacks for the profile-status fetch. Success gets an untyped Response, and errors get no
 * details.
 */
package com.obrelia.mplframework.network.manager.profile;

import retrofit2.Response;

public interface ProfileCompletionResponseListener {
    void onProfileResponse(Response response);

    void onProfileErrorResponse();

    void onProfileFailure(Throwable throwable);

}
