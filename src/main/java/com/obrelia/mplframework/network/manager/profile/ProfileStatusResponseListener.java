/*
 * Callbacks for saving the profile-completion status. The error callback carries no Response, only
 * the fact that the request failed.
 */
package com.obrelia.mplframework.network.manager.profile;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

public interface ProfileStatusResponseListener {

    void onProfileStatusResponse(Response<CommonResponse> response);

    void onProfileStatusErrorResponse();

    void onProfileStatusFailure(Throwable throwable);

}
