/*
 * Receives the outcomes of the add note request; success and error both pass the Retrofit
 * response, and failure passes the throwable.
 */
package com.obrelia.mplframework.network.manager.transaction;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Response;

public interface AddNoteResponseListener {
    void onAddNoteResponse(Response<BaseResponse> response);

    void onAddNoteErrorResponse(Response<BaseResponse> response);

    void onAddNoteFailure(Throwable t);
}
