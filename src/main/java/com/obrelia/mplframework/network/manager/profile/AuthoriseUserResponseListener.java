/*
 * Callbacks through which AuthoriseUserResponseManager reports how an authorise-user call ended: a
 * 2xx reply, any other reply, or a transport failure.
 */
package com.obrelia.mplframework.network.manager.profile;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

public interface AuthoriseUserResponseListener {
    void onAuthoriseUserResponse(Response<CommonResponse> response);

    void onAuthoriseUserErrorResponse(Response<CommonResponse> response);

    void onAuthoriseUserFailure(Throwable t);
}
