/*
 * Starts the registration requests asynchronously: each method gets a service from UrlUtility with
 * a header map, builds the call with a URL from UrlUtility, and enqueues it with a response
 * manager that forwards the outcome to the given listener. Both methods return before the request
 * completes.
 */
package com.obrelia.mplframework.network.manager.register;

import android.content.Context;

import com.obrelia.mplframework.model.customerdetails.requests.RegistrationRequest;
import com.obrelia.mplframework.model.userdata.RegisterDeviceIdentifier;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

public class RegisterUserNetworkManager {


    /**
     * Sends headers built from the session token; isPushToken is passed through to the service
     * call unchanged.
     */
    public static void registerDeviceIdentifier(Context context, String regid, String sessionToken,
                                                RegisterDeviceIdentifier registerDeviceIdentifier, RegisterDeviceIdentifierResponseListener listener, boolean isPushToken) {

        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sessionToken))
                .getRegisterDeviceIdentifier(registerDeviceIdentifier,
                        UrlUtility.getRegisterDeviceIdentifier(),isPushToken)
                .enqueue(new RegisterDeviceIdentifierResponseManager(listener));
    }


    public static void registerUser(Context context, RegistrationRequest registrationRequest, RegisterUserResponseListener listener) {


        // Uses the common request headers, so no session token is needed here.
        UrlUtility.getServiceInstance(context, AppConstants.getCommonRequestHeaders())
                .signUpServiceCall(registrationRequest, UrlUtility.getRegistrationUrl())
                .enqueue(new RegisterUserResponseManager(listener));


    }
}
