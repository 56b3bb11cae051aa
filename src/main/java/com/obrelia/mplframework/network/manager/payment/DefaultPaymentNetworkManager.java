/*
 * Marks one stored payment method as the user's default. It sends a request whose only set field
 * is the default flag to a URL built from the user id and the payment method id. The call is
 * asynchronous, and its outcome reaches the listener through DefaultPaymentCommonResponseManager.
 */
package com.obrelia.mplframework.network.manager.payment;

import android.content.Context;

import com.obrelia.mplframework.model.customerdetails.requests.UpdateCardPreferenceRequest;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

public class DefaultPaymentNetworkManager {


    public static void updateDefaultPaymentMethod(Context context, String id, String authToken,
                                                  String paymentMethodId, DefaultPaymentResponseListener listener) {
        // The session header is built from the auth token; the method returns right after
        // enqueueing.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(authToken))
                .updateDefaultCard(updateDefaultPaymentRequest(), UrlUtility.getUpdateCardPreferenceUrl(id,
                        paymentMethodId)).enqueue(new DefaultPaymentCommonResponseManager<>(listener));
    }


    /**
     * Builds a new request on each call with the default flag true and no other field set here.
     */
    private static UpdateCardPreferenceRequest updateDefaultPaymentRequest() {
        UpdateCardPreferenceRequest response = new UpdateCardPreferenceRequest();
        response.setDefault(true);
        return response;
    }

}
