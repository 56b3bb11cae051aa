/*
 * Receives the result of posting a challenge token: a successful response, an error response, or a
 * throwable.
 */
package com.obrelia.mplframework.network.manager.card;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

public interface ChallengeCardResponseListener {
     void onChallengeCardResponse(Response<CommonResponse> response);

     void onChallengeCardErrorResponse(Response<CommonResponse> response);

     void onChallengeCardFailure(Throwable throwable);
}
