/*
 * Callbacks through which ChangePasswordResponseManager reports a change-password call: a usable
 * reply, a rejected or empty reply, or a transport failure.
 */
package com.obrelia.mplframework.network.manager.profile;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

public interface ChangePasswordResponseListener {
    void onChangePasswordResponse(Response<CommonResponse> response);

    void onChangePasswordErrorResponse(Response<CommonResponse> response);

    void onChangePasswordFailure(Throwable t);
}
