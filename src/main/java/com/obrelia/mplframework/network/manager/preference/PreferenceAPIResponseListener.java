package com.obrelia.mplframework.network.manager.preference;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Response;

/**
 * Shared callbacks for the consent update calls.
 */
public interface PreferenceAPIResponseListener {
    void onPreferenceApiSuccessResponse(Response<CommonResponse> response);

    void onPreferenceApiErrorResponse(Response<CommonResponse> response);

    void onPreferenceApiFailure(Throwable throwable);
}
