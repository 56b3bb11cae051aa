/*
 * Retrofit callback that passes the result of the policy status update call to the
 * UpdateAcceptedPolicyStatusResponseListener given at construction. A null listener makes both
 * callbacks return without doing anything.
 */
package com.obrelia.mplframework.network.manager.user;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateAcceptedPolicyStatusResponseManager<ResponseType> implements Callback<CommonResponse> {
    private UpdateAcceptedPolicyStatusResponseListener listener;

    UpdateAcceptedPolicyStatusResponseManager(UpdateAcceptedPolicyStatusResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> responseObj) {
        if(listener == null){
            return;
        }
        // Only a non-null response with a 2xx code goes to the listener; any other response
        // returns without a listener call.
        if( responseObj != null && responseObj.isSuccessful()){
            listener.onUpdatePolicyStatusResponse(responseObj);
            return;
        }

    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if(listener != null){
            listener.onUpdatePolicyStatusFailure(t);
        }
    }
}
