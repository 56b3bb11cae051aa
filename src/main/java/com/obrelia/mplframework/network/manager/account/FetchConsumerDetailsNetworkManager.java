/*
 * Queues an asynchronous fetch of one consumer's account details. The headers come from
 * AppConstants.getEncryptionKey, applied to the api key and token id, and the URL is built from
 * the consumer id. ConsumerDetailsResponseManager delivers the result to the callback.
 */
package com.obrelia.mplframework.network.manager.account;

import android.content.Context;

import com.obrelia.mplframework.model.customerdetails.accounts.AccountDetails;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

import retrofit2.Call;

public class FetchConsumerDetailsNetworkManager {

    /**
     * Fetch the UserDetails
     */
    public static void fetchConsumerDetails(Context context, String consumerId, String tokenId, ConsumerDetailsResponseListener callBack, String apiKey) {

        // The header is derived from both apiKey and tokenId, so both must be the values paired
        // for this consumer.
        Call<AccountDetails> fetchConsumerDetail = UrlUtility.getServiceInstance(context, AppConstants.getEncryptionKey(apiKey, tokenId))
                .getConsumerAccountDetailsServiceCall(UrlUtility.getCounsumerUrl(consumerId));
        fetchConsumerDetail.enqueue(new ConsumerDetailsResponseManager(callBack));
    }
}
