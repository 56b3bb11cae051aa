/*
 * Adapts the user-name-update Retrofit call to its listener. The constructor is package-private,
 * so only classes in this package, such as ProfileNetworkManager, create it. A null listener makes
 * both callbacks do nothing.
 */
package com.obrelia.mplframework.network.manager.profile;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateUserNameResponseManager<ResponseType> implements Callback<BaseResponse> {
    private UpdateUserNameResponseListener listener;

    UpdateUserNameResponseManager(UpdateUserNameResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (listener != null) {
            listener.onUpdateUserNameFailure(t);
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

        if (listener == null) {
            return;
        }
        // A 204 or any other 2xx without a body takes the error path, just like a non-2xx status.
        // The listener must therefore check the code before assuming the server rejected the name.
        if (response != null && response.isSuccessful() && response.body() != null) {
            listener.onUpdateUserNameResponse(response);
        } else {
            listener.onUpdateUserNameErrorResponse(response);
        }
    }
}
