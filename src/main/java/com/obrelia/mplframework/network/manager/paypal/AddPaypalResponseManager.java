/*
 * Routes the Retrofit result of the add-PayPal call to AddPaypalResponseListener. The callback
 * type is fixed to CommonResponse whatever ResponseType is given, and a null listener drops every
 * result.
 */
package com.obrelia.mplframework.network.manager.paypal;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPaypalResponseManager<ResponseType> implements Callback<CommonResponse> {

    private AddPaypalResponseListener listener;

    /**
     * Package-private, so only the managers in this package create it.
     */
    AddPaypalResponseManager(AddPaypalResponseListener addPaypalResponseListener) {
        this.listener = addPaypalResponseListener;
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable throwable) {
        if (listener != null) {
            listener.onAddPaypalFailure(throwable);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> commonResponse) {
        if (listener == null) return;
        // Success depends on the status code alone, so a 2xx with a null body still goes to
        // onAddPaypalResponse.
        if (commonResponse != null && commonResponse.isSuccessful()) {
            listener.onAddPaypalResponse(commonResponse);
        } else {
            listener.onAddPaypalErrorResponse(commonResponse);
        }
    }

}
