/*
 * Callback contract for the accepted-policy status update: one method receives the HTTP response,
 * the other a failed call.
 */
package com.obrelia.mplframework.network.manager.user;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

public interface UpdateAcceptedPolicyStatusResponseListener {
    void onUpdatePolicyStatusResponse(Response<CommonResponse> responseObj);

    void onUpdatePolicyStatusFailure(Throwable error);
}
