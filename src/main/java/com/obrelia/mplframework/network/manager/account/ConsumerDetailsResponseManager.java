/*
 * Routes the Retrofit result of a consumer-details fetch to ConsumerDetailsResponseListener.
 * Successful responses with a body go to the fetch-response callback, other HTTP results go to the
 * error callback, and thrown failures go to the failure callback.
 */
package com.obrelia.mplframework.network.manager.account;

import androidx.annotation.NonNull;

import com.obrelia.mplframework.model.customerdetails.accounts.AccountDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsumerDetailsResponseManager implements Callback<AccountDetails> {
    /**
     * A null listener is allowed and turns both callbacks into no-ops.
     */
    private ConsumerDetailsResponseListener responseListener;

    public ConsumerDetailsResponseManager(ConsumerDetailsResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onFailure(@NonNull Call<AccountDetails> call, @NonNull Throwable t) {
        if (responseListener != null) {
            responseListener.onConsumerFetchFailure(t);
        }
    }

    @Override
    public void onResponse(@NonNull Call<AccountDetails> call, @NonNull Response<AccountDetails> response) {
        if (responseListener == null) {
            return;
        }
        // The response is used without a null check because the parameter is declared @NonNull. A
        // 200 with parsed details counts as success; a 401, or a 2xx with a null body, counts as
        // an error.
        if (response.isSuccessful() && response.body() != null) {
            responseListener.onConsumerFetchResponse(response);
        } else {
            responseListener.onConsumerFetchErrorResponse(response);
        }
    }
}
