/*
 * Turns Retrofit's two-way callback for the account-delete call into the three
 * AccountDeleteResponseListener outcomes, choosing one per call.
 */
package com.obrelia.mplframework.network.manager.account;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountDeleteResponseManager<ResponseType> implements Callback<BaseResponse> {
    /**
     * May be null; every callback then returns without notifying anyone.
     */
    private AccountDeleteResponseListener listener;

    AccountDeleteResponseManager(AccountDeleteResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (listener != null) {
            listener.onAccountDeleteFailure(t);
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // With no listener the result is dropped silently instead of raising a
        // NullPointerException.
        if (listener == null) {
            return;
        }
        // Success needs a 2xx status and a non-null body. For example, a 404 goes to the error
        // callback, and so does a 204, because Retrofit leaves a 204 body null.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onAccountDeleteResponse(response);
        } else {
            listener.onAccountDeleteErrorResponse(response);
        }
    }
}
