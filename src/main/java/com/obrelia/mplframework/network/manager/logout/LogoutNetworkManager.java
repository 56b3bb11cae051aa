/*
 * Logs the consumer out asynchronously: it builds a LogoutRequest carrying the consumer id, sends
 * it with session headers to a consumer-specific URL, and reports back through a
 * LogoutResponseManager.
 */
package com.obrelia.mplframework.network.manager.logout;

import android.content.Context;

import com.obrelia.mplframework.model.customerdetails.requests.LogoutRequest;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

/**
 * <p>
 * Network class for invoking the logout service.
 */
public class LogoutNetworkManager {

    public static void logOut(Context context, String consumerId, String sessionId, LogoutResponseListener customLogoutListener) {
        LogoutRequest logoutRequest = new LogoutRequest();
        // The same consumer id goes into the request body and into the logout URL.
        logoutRequest.setConsumerId(consumerId);
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sessionId)).logoutServiceCall(logoutRequest,UrlUtility.logoutUrl(consumerId)).enqueue(new LogoutResponseManager<>(customLogoutListener));
    }

}
