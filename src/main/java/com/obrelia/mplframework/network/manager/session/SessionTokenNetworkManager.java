/*
 * Starts the session-related requests asynchronously. Every method builds a service from
 * UrlUtility with headers derived from the session token, puts the regId into the endpoint URL,
 * and enqueues the call with a callback that forwards the outcome to the supplied listener. Both
 * token methods share generateSessionTokenCall and the same callback type and differ only in the
 * URL builder, so one SessionTokenResponseListener type receives either result.
 */
package com.obrelia.mplframework.network.manager.session;

import android.content.Context;

import com.obrelia.mplframework.model.pushtoken.UpdatePushTokenRequest;
import com.obrelia.mplframework.network.manager.error.CommonResponseListener;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

public class SessionTokenNetworkManager {

    //REST API's for Session Token Generation
    public static void invokeSession(Context context, String regId, String sessionToken, SessionTokenResponseListener sessionTokenResponseListener) {

        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sessionToken))
                .generateSessionTokenCall(UrlUtility.generateSessionTokenUrl(regId))
                .enqueue(new CommonResponseListener(sessionTokenResponseListener));
    }

    /**
     * Same flow as invokeSession, except that the URL comes from getPreferenceTokenUrl.
     */
    public static void invokePreferenceSessionToken(Context context, String regId, String sessionToken, SessionTokenResponseListener sessionTokenResponseListener) {

        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sessionToken))
                .generateSessionTokenCall(UrlUtility.getPreferenceTokenUrl(regId))
                .enqueue(new CommonResponseListener(sessionTokenResponseListener));
    }

    // updates the push token used for notifications
    public static void updatePushToken(Context context, String regId, String sessionToken, UpdatePushTokenRequest updatePushTokenRequest, UpdatePushTokenResponseListener updatePushTokenResponseHandler) {
        // The outcome goes through UpdatePushTokenResponseManager, which reports only success or
        // failure, with no data.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sessionToken))
                .updatePushTokenCall(updatePushTokenRequest, UrlUtility.getUpdatePushTokenUrl(regId))
                .enqueue(new UpdatePushTokenResponseManager(updatePushTokenResponseHandler));
    }

}
