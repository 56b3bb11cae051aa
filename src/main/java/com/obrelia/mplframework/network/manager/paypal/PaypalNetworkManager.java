/*
 * Starts the two PayPal account calls, both asynchronous and both sent with the PayPal-specific
 * session header built from the token. addPaypal sends the caller's request to a URL built from
 * the user id. validatePaypalEligibility asks whether that id may add PayPal and sends no body.
 * Each method returns at once, and its listener is called later through the matching response
 * manager.
 */
package com.obrelia.mplframework.network.manager.paypal;

import android.content.Context;

import com.obrelia.mplframework.model.paypal.AddPayPalRequest;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

public class PaypalNetworkManager {

    public static void addPaypal(Context context, String id, String token,
                                 AddPayPalRequest addPayPalRequest, AddPaypalResponseListener
                                         paypalResponseListener) {
        // Results reach the listener through AddPaypalResponseManager, which treats any 2xx as
        // success even without a body.
        UrlUtility.getServiceInstance(context, AppConstants.getPayPalSessionHeader(token))
                .addPayPalServiceCall(addPayPalRequest, UrlUtility.getAddPayPalUrl(id))
                .enqueue(new AddPaypalResponseManager<>(paypalResponseListener));
    }

    public static void validatePaypalEligibility(Context context, String id, String token,
                                                 ValidatePaypalEligibilityResponseListener validatePaypalEligibilityResponseListener) {
        // Results reach the listener through ValidatePaypalEligibilityResponseManager, which also
        // needs a non-null body for success.
        UrlUtility.getServiceInstance(context, AppConstants.getPayPalSessionHeader(token))
                .getPayPalAddEligibilityCall(UrlUtility.getPayPalAddEligibilityUrl(id))
                .enqueue(new ValidatePaypalEligibilityResponseManager<>(validatePaypalEligibilityResponseListener));
    }

}
