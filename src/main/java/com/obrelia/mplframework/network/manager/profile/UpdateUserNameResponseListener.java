/*
 * Callbacks through which UpdateUserNameResponseManager reports a user-name update, carrying the
 * shared BaseResponse model: a usable reply, a rejected or empty reply, or a failure.
 */
package com.obrelia.mplframework.network.manager.profile;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Response;

public interface UpdateUserNameResponseListener {
    void onUpdateUserNameResponse(Response<BaseResponse> response);

    void onUpdateUserNameErrorResponse(Response<BaseResponse> response);

    void onUpdateUserNameFailure(Throwable t);
}
