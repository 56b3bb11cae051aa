/*
 * Queues an App Assistant request that needs only the common request headers, with no token or
 * consumer id. AppAssistantResponseManager reports the result to the listener.
 */
package com.obrelia.mplframework.network.manager.appassistant;

import android.content.Context;

import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

import retrofit2.Call;
import com.obrelia.mplframework.model.appassistant.AppAssistantCommonResponse;

public class AppAssistantNetworkManager {
    /**
     * Fetch App Assistant details
     */
    public static void getAppAssistantDetails(Context context, AppAssistantResponseListener responseListener) {
        Call<AppAssistantCommonResponse> downloadTransactionFileCall = UrlUtility.getServiceInstance(context, AppConstants.getCommonRequestHeaders())
                .appAssistantServiceCall(UrlUtility.getAppAssistantUrl());
        // The diamond makes AppAssistantCommonResponse the manager's ResponseType, matching the
        // call's body type.
        downloadTransactionFileCall.enqueue(new AppAssistantResponseManager<>(responseListener));
    }
}
