/*
 * Starts an asynchronous login call and routes its outcome to the caller's listener through a
 * LoginResponseManager, so the method returns before any result arrives.
 */
package com.obrelia.mplframework.network.manager.login;

import android.content.Context;

import com.obrelia.mplframework.model.customerdetails.requests.LoginRequest;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

/**
 * <p>
 * Network class for invoking the login service.
 */
public class LoginNetworkManager {
    public static void loginUser(Context context, LoginRequest loginRequest,
                                 LoginResponseListener customLoginListener, String sessionId, boolean encryptionKey) {
        // Headers come from the session id alone, and the boolean goes to the service call
        // unchanged.
        UrlUtility.getServiceInstance(context, AppConstants.loginRequestHeader(sessionId)).loginServiceCall(loginRequest, UrlUtility.getLoginUrl(), encryptionKey).enqueue(new LoginResponseManager<>(customLoginListener));
    }
}
