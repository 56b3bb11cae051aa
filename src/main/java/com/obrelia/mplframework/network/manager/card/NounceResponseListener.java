/*
 * Receives the outcome of a nonce request as a GetNounceResponse: parsed success, error response,
 * or a throwable.
 */
package com.obrelia.mplframework.network.manager.card;

import com.obrelia.mplframework.model.card.getnounce.GetNounceResponse;

import retrofit2.Response;

public interface NounceResponseListener {
     void onNounceResponse(Response<GetNounceResponse> response);

     void onNounceErrorResponse(Response<GetNounceResponse> response);

     void onNounceFailure(Throwable throwable);
}
