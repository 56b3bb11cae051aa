/*
 * Retrofit callback that sorts a session validation result into one of the three
 * ValidateUserResponseListener callbacks. A null listener turns both callbacks into no-ops.
 */
package com.obrelia.mplframework.network.manager.user;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidateUserResponseManager<ResponseType> implements Callback<CommonResponse> {
    private ValidateUserResponseListener listener;

    ValidateUserResponseManager(ValidateUserResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> responseObj) {
        if(listener == null){
            return;
        }
        if( responseObj != null && responseObj.isSuccessful()){
            listener.onValidateUserResponse(responseObj);
            return;
        }

        // Handles every non-2xx response and also a null response, so onValidateUserErrorResponse
        // can receive null.
        listener.onValidateUserErrorResponse(responseObj);

    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if(listener != null){
            listener.onValidateUserFailure(t);
        }
    }
}
