/*
 * Receives the outcome of a consumer-details fetch: parsed AccountDetails, an unsuccessful or
 * empty response, or a throwable with no response.
 */
package com.obrelia.mplframework.network.manager.account;

import com.obrelia.mplframework.model.customerdetails.accounts.AccountDetails;

import retrofit2.Response;

public interface ConsumerDetailsResponseListener {
    void onConsumerFetchResponse(Response<AccountDetails> response);

    void onConsumerFetchErrorResponse(Response<AccountDetails> response);

    void onConsumerFetchFailure(Throwable throwable);
}
