/*
 * Receives the outcomes of the user registration request; both success and error hand over the
 * Retrofit response so its body can be read.
 */
package com.obrelia.mplframework.network.manager.register;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

public interface RegisterUserResponseListener {
    void onRegisterUserResponse(Response<CommonResponse> response);

    void onRegisterUserErrorResponse(Response<CommonResponse> response);

    void onRegisterUserFailure(Throwable t);
}
