/*
 * Starts an asynchronous request that deletes the account named by the account key. The service
 * instance carries a session header built from the token id. AccountDeleteResponseManager passes
 * the result to the given listener.
 */
package com.obrelia.mplframework.network.manager.account;

import android.content.Context;

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

import retrofit2.Call;

public class AccountDeleteNetworkManager {

    /**
     * Delete Account
     */
    public static void accountDelete(Context context, String accountKey, String tokenId, AccountDeleteResponseListener accountDeleteResponseListener) {
        Call<BaseResponse> accountDeleteCall = UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(tokenId))
                .deleteAccountCall(UrlUtility.deleteAccount(accountKey));
        // enqueue returns at once, and the listener is called later with exactly one of its three
        // outcomes.
        accountDeleteCall.enqueue(new AccountDeleteResponseManager<BaseResponse>(accountDeleteResponseListener));
    }
}
