package com.obrelia.mplframework.network.manager.googlepay;

import android.content.Context;

import com.obrelia.mplframework.model.add3dscard.Add3DsCardRequest;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

/**
 * This class provides the implementation for onboarding a google Pay method to MPL.
 * <p>
 */
public class GooglePayNetworkManager {


    /**
     * This method will on board googlePay method to the MPL.
     *
     * @param context                  context in which google Pay is onboarded
     * @param sessionId                session of MPL
     * @param googlePayPaymentResponseListener listener for response/error of adding google Pay Payment card
     * @param addGooglePayPaymentCardRequest   api request
     * @param consumerId               MPL id
     * @param encryptionKeyId          Encrypted key id.
     */
    public static void addGooglePay(Context context, String consumerId, String sessionId,
                                      Add3DsCardRequest addGooglePayPaymentCardRequest, final GooglePayPaymentResponseListener googlePayPaymentResponseListener, String encryptionKeyId) {

        // Runs asynchronously through enqueue, so this method returns before any listener callback
        // fires. The service instance is built with the encryption key header for encryptionKeyId
        // and sessionId, and the request goes to the Google Pay URL for this consumerId.
        UrlUtility.getServiceInstance(context,
                AppConstants.getEncryptionKey(encryptionKeyId, sessionId)).addPaymentCardServiceCall(addGooglePayPaymentCardRequest, UrlUtility.getGooglePayUrl(consumerId)).enqueue(new GooglePayPaymentResponseManager<>(googlePayPaymentResponseListener));
    }

}
