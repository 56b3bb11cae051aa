package com.obrelia.mplframework.network.manager.lpm;

import android.content.Context;

import com.obrelia.mplframework.model.card.localPaymentMethod.LocalPaymentMethodRequest;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

/**
 * This class provides the implementation for onboarding local payment method to
 * MPL.
 * <p>
 */
public class OnboardLPMNetworkManager {


    /**
     * This method will onboard a local payment method to MPL.
     *
     * @param context                  context in which the local payment method is onboarded
     * @param sessionId                session of MPL
     * @param onboardLPMResponseListener listener for response/error of onboarding the local payment method
     * @param localPaymentMethodRequest   api request
     * @param consumerId               MPL id
     * @param isAddCard                flag for displaying whether card should be added to the consumer or not
     * @param encryptionKeyId          encryption key id
     */
    public static void onboardLocalPaymentMethod(Context context, String consumerId, String sessionId,
                                          LocalPaymentMethodRequest localPaymentMethodRequest, final OnboardLPMResponseListener onboardLPMResponseListener, String encryptionKeyId, boolean isAddCard) {

        // isAddCard selects the add card URL variant, while the other URL flag is fixed at false.
        // The request carries the encryption key header and runs asynchronously.
        UrlUtility.getServiceInstance(context,
                AppConstants.getEncryptionKey(encryptionKeyId, sessionId)).onboardLocalPaymentMethod(UrlUtility.getAddCardUrl(consumerId, false, isAddCard), localPaymentMethodRequest).enqueue(new OnboardLPMResponseManager<>(onboardLPMResponseListener));
    }

}
