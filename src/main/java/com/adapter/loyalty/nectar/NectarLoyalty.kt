/*
 * Adapts the IAPILoyalty calls to the Nectar network layer: each override forwards its user id and
 * request values unchanged to one NectarNetworkManager method, together with a header value built
 * from the given AppSessionHeaders. Nothing is returned, so callers see outcomes only through what
 * NectarNetworkManager does. The methods share no state and need no call order.
 */
package com.adapter.loyalty.nectar

import android.app.Activity
import com.adapter.loyalty.interfacee.IAPILoyalty
import com.adapter.loyalty.model.request.AddCardRequest
import com.adapter.loyalty.model.request.card.CardAuthRequest
import com.adapter.loyalty.nectar.network.NectarNetworkManager
import com.adapter.loyalty.utils.AppSessionHeaders
import com.obrelia.mpl.common.utils.CommonUtils

class NectarLoyalty(private val country: String, private val language: String) : IAPILoyalty {

    /**
     * The Activity argument is taken to satisfy IAPILoyalty and is not passed on; only authToken
     * and apiKey from headers go into the session header.
     */
    override fun addLoyaltyCard(activityContext: Activity, userId: String, addCardRequest: AddCardRequest, headers: AppSessionHeaders) {
        NectarNetworkManager.invokeAddLoyaltyCardAPI(userId, addCardRequest,CommonUtils.getSessionHeader(headers.authToken,headers.apiKey))
    }

    override fun deleteLoyaltyCard(activityContext: Activity, userId: String, cardId: String, headers: AppSessionHeaders) {
        NectarNetworkManager.invokeDeleteLoyaltyCardAPI(userId,cardId,CommonUtils.getSessionHeader(headers.authToken,headers.apiKey))
    }

    /**
     * optData and consentStatus go through unchanged, and this class attaches no meaning to their
     * values.
     */
    override fun getConsentCoupon(activityContext: Activity, userId: String, optData: Boolean, offerReferenceId: String, consentStatus: String, headers: AppSessionHeaders) {
        NectarNetworkManager.invokeConsentCouponAPI(userId, optData, offerReferenceId, consentStatus, CommonUtils.getSessionHeader(headers.authToken,headers.apiKey))
    }

    override fun getOptinOffers(activityContext: Activity, userId: String, optData: Boolean, offerReferenceId: String, headers: AppSessionHeaders) {
        NectarNetworkManager.invokeOptinOffersAPI(userId, optData, offerReferenceId,CommonUtils.getSessionHeader(headers.authToken,headers.apiKey))
    }

    /**
     * This and showOfferOrRewards are the only calls that also pass headers.encryptKey, through
     * CommonUtils.getEncryptionKey instead of getSessionHeader.
     */
    override fun showEarnOffers(activityContext: Activity, userId: String, headers: AppSessionHeaders) {
        NectarNetworkManager.invokeEarnOffersAPI(userId,CommonUtils.getEncryptionKey(headers.authToken,headers.apiKey,headers.encryptKey))
    }

    override fun showOfferOrRewards(activityContext: Activity, userId: String, headers: AppSessionHeaders) {
        NectarNetworkManager.invokeOffersAPI(userId,CommonUtils.getEncryptionKey(headers.authToken,headers.apiKey,headers.encryptKey))
    }

    /**
     * Location id and amount stay strings and are forwarded without parsing or checks.
     */
    override fun showRedeemOffers(activityContext: Activity, userId: String, mLocationId: String, mAuthAmount: String, headers: AppSessionHeaders) {
        NectarNetworkManager.invokeRedeemOffersAPI(userId, mLocationId, mAuthAmount,CommonUtils.getSessionHeader(headers.authToken,headers.apiKey))
    }

    override fun verifyLoyaltyCard(activityContext: Activity, userId: String, cardAuthRequest: CardAuthRequest, headers: AppSessionHeaders) {
        NectarNetworkManager.invokeVerifyLoyaltyCardAPI(userId, cardAuthRequest,CommonUtils.getSessionHeader(headers.authToken,headers.apiKey))
    }
}
