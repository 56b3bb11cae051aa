/*
 * Callbacks for the add-provision call, split into a successful response with a body, an error or
 * empty response, and a thrown failure.
 */
package com.obrelia.mplframework.network.manager.giropay;

import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse;

import retrofit2.Response;

public interface AddProvisionResponseListener {
    void onAddProvisionResponse(Response<GiroPayCommonResponse> response);
    void onAddProvisionErrorResponse(Response<GiroPayCommonResponse> errorResponse);
    void onAddProvisionFailure(Throwable t);
}
