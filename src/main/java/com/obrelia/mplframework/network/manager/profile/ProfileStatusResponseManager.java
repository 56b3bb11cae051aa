/*
 * Adapts the save-profile-status Retrofit call to ProfileStatusResponseListener. Each completed
 * call triggers exactly one listener method, unless the listener is null, in which case nothing is
 * called.
 */
package com.obrelia.mplframework.network.manager.profile;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileStatusResponseManager<ResponseType> implements Callback<CommonResponse> {

    /**
     * Set once by the constructor. A null value makes both callbacks return without doing
     * anything.
     */
    private ProfileStatusResponseListener profileCompletionResponseListener;

    ProfileStatusResponseManager(ProfileStatusResponseListener profileCompletionMiddleWare) {
        this.profileCompletionResponseListener = profileCompletionMiddleWare;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (profileCompletionResponseListener != null) {
            profileCompletionResponseListener.onProfileStatusFailure(t);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {


        if (profileCompletionResponseListener == null) {
            return;
        }
        // Only the status is checked, so a 2xx with an empty body still counts as success. For any
        // other status, such as 500, the listener learns nothing beyond the fact of the error.
        if (response != null && response.isSuccessful()) {
            profileCompletionResponseListener.onProfileStatusResponse(response);
        } else {
            profileCompletionResponseListener.onProfileStatusErrorResponse();
        }
    }
}
