package com.obrelia.mplframework.network.manager.session;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

/**
 * The body is the backend's common envelope.
 */
public interface SessionTokenResponseListener {

    void onResponse(Response<CommonResponse> response);

    void onErrorResponse(Response<CommonResponse> response);

    void onFailure(Throwable t);
}
