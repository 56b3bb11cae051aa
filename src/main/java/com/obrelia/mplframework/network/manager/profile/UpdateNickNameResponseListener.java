/*
 * Callbacks through which UpdateNickNameResponseManager reports a nickname update: a usable reply,
 * a rejected or empty reply, or a transport failure.
 */
package com.obrelia.mplframework.network.manager.profile;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

public interface UpdateNickNameResponseListener {
    void onUpdateNickNameResponse(Response<CommonResponse> response);

    void onUpdateNickNameErrorResponse(Response<CommonResponse> response);

    void onUpdateNickNameFailure(Throwable t);
}
