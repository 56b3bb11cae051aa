package com.obrelia.mplframework.network.manager.lpm;

import android.content.Context;

import com.obrelia.mplframework.model.card.localPaymentMethod.InitializeLocalPaymentRequest;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

/**
 * Entry point for starting a local payment. Unlike onboarding, this uses a URL with no consumerId
 * and sends only the session header.
 */
public class InitializeLocalPaymentNetworkManager {
    /**
     * This method is used to retrieve initialize URL for Local payment and make service call to the path
     *
     * @param context                        context in which initialize Local payment  call
     * @param sessionId                      sessionID
     * @param initializeLocalPaymentRequest  request parameter to initialize for localpayment
     * @param initializePaymentResponseListener listener for sending response received from server
     */
    public static void initializeLocalPayment(Context context, String sessionId, InitializeLocalPaymentRequest initializeLocalPaymentRequest, final InitializePaymentResponseListener initializePaymentResponseListener) {
        // The URL argument comes before the request body here, the reverse of the order the login
        // and logout calls use. The call is asynchronous.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sessionId))
                .initializeLocalPaymentRequest(UrlUtility.initilizeLocalPayment(), initializeLocalPaymentRequest)
                .enqueue(new InitializeLocalPaymentResponseManager<>(initializePaymentResponseListener));
    }
}
