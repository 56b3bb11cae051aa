/*
 * Adapts a profile-completion Retrofit call of any response type to
 * ProfileCompletionResponseListener. Because the class is generic over ResponseType, the same
 * class fits whatever body the status call declares. Each completed call triggers one listener
 * method, or none when the listener is null.
 */
package com.obrelia.mplframework.network.manager.profile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileCompletionCommonResponseListener<ResponseType> implements Callback<ResponseType> {

    private ProfileCompletionResponseListener profileCompletionResponseListener;

    ProfileCompletionCommonResponseListener(ProfileCompletionResponseListener profileCompletionMiddleWare) {
        this.profileCompletionResponseListener = profileCompletionMiddleWare;
    }

    @Override
    public void onFailure(Call<ResponseType> call, Throwable t) {
        if (profileCompletionResponseListener != null) {
            profileCompletionResponseListener.onProfileFailure(t);
        }
    }

    @Override
    public void onResponse(Call<ResponseType> call, Response<ResponseType> response) {


        if (profileCompletionResponseListener == null) {
            return;
        }
        // Success is judged by HTTP status alone, and the listener gets the Response untyped, so
        // it must cast body() itself. The error callback takes no arguments, so the listener
        // cannot see the status code or error body.
        if (response != null && response.isSuccessful()) {
            profileCompletionResponseListener.onProfileResponse(response);
        } else {
            profileCompletionResponseListener.onProfileErrorResponse();
        }
    }
}
