/*
 * Adapts the IAPILoyalty operations to the DC backend by forwarding each implemented call to a
 * static helper in DCNetworkManager, which hands the matching API task to TaskManagerV2. Every
 * forwarding method turns the AppSessionHeaders into the header map the network layer takes. Each
 * also passes userId on as the consumer id that the tasks splice into request paths. Adding a card
 * and fetching earn offers build that map with getEncryptionKey, which also takes encryptKey; the
 * remaining calls use getSessionHeader with authToken and apiKey only.
 */
package com.adapter.loyalty.dc

import android.app.Activity

import com.adapter.loyalty.dc.network.DCNetworkManager
import com.adapter.loyalty.interfacee.IAPILoyalty
import com.adapter.loyalty.model.request.AddCardRequest
import com.adapter.loyalty.model.request.card.CardAuthRequest
import com.adapter.loyalty.utils.AppSessionHeaders
import com.obrelia.mpl.common.utils.CommonUtils

class DCLoyalty(private val country: String, private val language: String) : IAPILoyalty {
    override fun addLoyaltyCard(
        activityContext: Activity,
        userId: String,
        addCardRequest: AddCardRequest,
        headers: AppSessionHeaders
    ) {
        // The card body is passed through unchanged, and this header map includes encryptKey,
        // unlike the maps for delete, consent, opt-in, offers and redeem.
        DCNetworkManager.invokeAddLoyaltyCardAPI(
            userId,
            addCardRequest,
            CommonUtils.getEncryptionKey(headers.authToken, headers.apiKey, headers.encryptKey)
        )
    }

    override fun deleteLoyaltyCard(
        activityContext: Activity,
        userId: String,
        cardId: String,
        headers: AppSessionHeaders
    ) {
        // Deletion uses the plain session header made from authToken and apiKey, not the
        // encryption-key variant used when adding a card.
        DCNetworkManager.invokeDeleteLoyaltyCardAPI(
            userId,
            cardId,
            CommonUtils.getSessionHeader(headers.authToken, headers.apiKey)
        )
    }

    override fun getConsentCoupon(
        activityContext: Activity,
        userId: String,
        isOfferActivated: Boolean,
        offerReferenceId: String,
        consentStatus: String,
        headers: AppSessionHeaders
    ) {
        // Differs from getOptinOffers only by the extra consentStatus, which becomes a third query
        // parameter on the same optin path.
        DCNetworkManager.invokeConsentCouponAPI(
            userId,
            isOfferActivated,
            offerReferenceId,
            consentStatus,
            CommonUtils.getSessionHeader(headers.authToken, headers.apiKey)
        )
    }

    override fun getOptinOffers(
        activityContext: Activity,
        userId: String,
        isOfferActivated: Boolean,
        offerReferenceId: String,
        headers: AppSessionHeaders
    ) {
        DCNetworkManager.invokeOptinOffersAPI(
            userId,
            isOfferActivated,
            offerReferenceId,
            CommonUtils.getSessionHeader(headers.authToken, headers.apiKey)
        )
    }

    override fun showEarnOffers(activityContext: Activity, userId: String, headers: AppSessionHeaders) {
        // Earn offers, like card addition, need the header map built with encryptKey as well.
        DCNetworkManager.invokeEarnOffersAPI(
            userId,
            CommonUtils.getEncryptionKey(headers.authToken, headers.apiKey, headers.encryptKey)
        )
    }

    override fun showOfferOrRewards(
        activityContext: Activity,
        userId: String,
        headers: AppSessionHeaders
    ) {
        DCNetworkManager.invokeOffersAPI(
            userId,
            CommonUtils.getSessionHeader(headers.authToken, headers.apiKey)
        )
    }

    override fun showRedeemOffers(
        activityContext: Activity,
        userId: String,
        mLocationId: String,
        mAuthAmount: String,
        headers: AppSessionHeaders
    ) {
        // mLocationId and mAuthAmount are forwarded as strings and become consecutive path
        // segments of the redeem request.
        DCNetworkManager.invokeRedeemOffersAPI(
            userId,
            mLocationId,
            mAuthAmount,
            CommonUtils.getSessionHeader(headers.authToken, headers.apiKey)
        )
    }

    override fun verifyLoyaltyCard(
        activityContext: Activity,
        userId: String,
        cardAuthRequest: CardAuthRequest,
        headers: AppSessionHeaders
    ) {

    }
}
