package com.obrelia.mplframework.network.manager.loyalty;

import android.content.Context;

import com.obrelia.mplframework.model.card.AddLoyaltyRequest;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

/**
 * This class provides the implementation for adding loyalty Card to MPL
 * ({@link AddLoyaltyRequest}, {@link UrlUtility}).
 * <p>
 */
public class LoyaltyNetworkManager {

    /**
     * This method will add existing loyalty card to MPL.
     *
     * @param context                  context in which adding loyalty card to MPL
     * @param sessionId                session of MPL
     * @param addLoyaltyCardResponseListener listener for response of adding loyalty card
     * @param addLoyaltyRequest        api request
     * @param consumerId               MPL id
     * @param isCardSessionToken       whether the add card url is used instead of the loyalty card url
     * @param encryptionKeyId          encryption key id
     */
    public static void addLoyalty(Context context, String consumerId, String sessionId,
                                  AddLoyaltyRequest addLoyaltyRequest, final AddLoyaltyCardResponseListener addLoyaltyCardResponseListener, boolean isCardSessionToken, String encryptionKeyId) {

        // When isCardSessionToken is true the request goes to the add card URL, built with false
        // and true, instead of the loyalty card URL; both variants send the encryption key header
        // for encryptionKeyId and sessionId. The call is asynchronous, so this method returns
        // before any callback.
        UrlUtility.getServiceInstance(context,
                AppConstants.getEncryptionKey(encryptionKeyId, sessionId)).addLoyaltyCardServiceCall(addLoyaltyRequest, isCardSessionToken ? UrlUtility.getAddCardUrl(consumerId, false, true): UrlUtility.getAddLoyaltyCardUrl(consumerId)).enqueue(new AddLoyaltyCardResponseManager<>(addLoyaltyCardResponseListener));
    }

    /**
     * This method will fetch loyalty card session token.
     *
     * @param context                  context in which fetching loyalty card session token
     * @param sessionId                session of MPL
     * @param loyaltyCardSessionResponseListener listener for response / error of loyalty card session token
     * @param consumerId               MPL id
     */
    public static void loyaltyCardSessionToken(Context context, String consumerId,
                                               String sessionId, final LoyaltyCardSessionResponseListener loyaltyCardSessionResponseListener) {
        // The session token is requested for the "LOYALTY" card type using only the session
        // header, with no encryption key; the result arrives asynchronously.
        UrlUtility.getServiceInstance(context,
                AppConstants.getSessionHeader(sessionId)).activateSessionServiceCall(
                UrlUtility.getCardSessionUrl(consumerId, "LOYALTY"))
                .enqueue(new LoyaltyCardSessionResponseManager<>(loyaltyCardSessionResponseListener));
    }
}
