/*
 * Callbacks for the provision status patch call: a successful response with a body, an error or
 * empty response, and a thrown failure.
 */
package com.obrelia.mplframework.network.manager.giropay;

import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse;

import retrofit2.Response;

public interface ProvisionStatusResponseListener {
    void onPatchApiResponse(Response<GiroPayCommonResponse> response);
    void onPatchApiErrorResponse(Response<GiroPayCommonResponse> errorResponse);
    void onPatchApiResponseFailure(Throwable t);
}
