/*
 * Receives card-list results. The success and failure callbacks also get the originating Call,
 * while the error callback gets only the raw Response.
 */
package com.obrelia.mplframework.network.manager.card;

import com.obrelia.mplframework.model.customerdetails.CommonResponse;

import retrofit2.Call;
import retrofit2.Response;

public interface CardDetailsResponseListener {
    public void onResponse(Call<CommonResponse> call, Response response);

    public void onFailure(Call<CommonResponse> call, Throwable t);

    public void onErrorResponse(Response response);
}
