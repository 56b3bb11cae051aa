/*
 * Receives the secret-token result as a CommonResponse: success, error response, or a throwable.
 */
package com.obrelia.mplframework.network.manager.card;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

public interface SecretTokenResponseListener {
     void onSecretTokenResponse(Response<CommonResponse> response);

     void onSecretTokenErrorResponse(Response<CommonResponse> response);

     void onSecretTokenFailure(Throwable throwable);
}
