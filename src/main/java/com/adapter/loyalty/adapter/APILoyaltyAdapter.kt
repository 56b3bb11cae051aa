/*
 * Chooses a concrete loyalty backend once, from LoyaltyType at construction, and sends every
 * IAPILoyalty call to it. DC maps to DCLoyalty and NECTAR to NectarLoyalty, and both receive the
 * country and language. Any other type makes the constructor throw LoyaltyException. Because of
 * this, LoyaltyProvider.init propagates the error and never assigns its delegate. The backend
 * cannot change after construction, so switching type means building a new adapter.
 */
package com.adapter.loyalty.adapter

import android.app.Activity
import android.content.Context

import com.adapter.loyalty.dc.DCLoyalty
import com.adapter.loyalty.enums.LoyaltyType
import com.adapter.loyalty.exception.LoyaltyException
import com.adapter.loyalty.interfacee.IAPILoyalty
import com.adapter.loyalty.model.request.AddCardRequest
import com.adapter.loyalty.model.request.card.CardAuthRequest
import com.adapter.loyalty.nectar.NectarLoyalty
import com.adapter.loyalty.utils.AppSessionHeaders

class APILoyaltyAdapter(context: Context, type: LoyaltyType, country: String, language: String) : IAPILoyalty {

    /**
     * Immutable and set exactly once in init. Kotlin accepts this because every when branch either
     * assigns it or throws.
     */
    private val loyaltyObj: IAPILoyalty

    init {
        // Adding a LoyaltyType needs a branch here. Otherwise the new type reaches the else branch
        // and construction fails.
        when (type) {
            LoyaltyType.DC -> loyaltyObj = DCLoyalty(country, language)
            LoyaltyType.NECTAR -> loyaltyObj = NectarLoyalty(country, language)
            else -> throw LoyaltyException("Invalid API type.")
        }
    }

    /**
     * The override names its parameter headers while LoyaltyProvider's says appSessionHeaders. The
     * value flows through unchanged either way.
     */
    override fun addLoyaltyCard(activityContext: Activity, userId: String, addCardRequest: AddCardRequest, headers: AppSessionHeaders) {
        loyaltyObj.addLoyaltyCard(activityContext, userId, addCardRequest,headers)
    }

    override fun deleteLoyaltyCard(activityContext: Activity, userId: String, cardId: String, headers: AppSessionHeaders) {
        loyaltyObj.deleteLoyaltyCard(activityContext, userId, cardId,headers)
    }

    override fun getConsentCoupon(activityContext: Activity, userId: String, optIn: Boolean, offerReferenceId: String, consentStatus: String, headers: AppSessionHeaders) {
        loyaltyObj.getConsentCoupon(activityContext, userId, optIn, offerReferenceId, consentStatus,headers)
    }

    override fun getOptinOffers(activityContext: Activity, userId: String, optIn: Boolean, offerReferenceId: String, headers: AppSessionHeaders) {
        loyaltyObj.getOptinOffers(activityContext, userId, optIn, offerReferenceId,headers)
    }

    override fun verifyLoyaltyCard(activityContext: Activity, userId: String, cardAuthRequest: CardAuthRequest, headers: AppSessionHeaders) {
        loyaltyObj.verifyLoyaltyCard(activityContext, userId, cardAuthRequest,headers)
    }

    override fun showEarnOffers(activityContext: Activity, userId: String, headers: AppSessionHeaders) {
        loyaltyObj.showEarnOffers(activityContext, userId,headers)
    }

    override fun showOfferOrRewards(activityContext: Activity, userId: String, headers: AppSessionHeaders) {
        loyaltyObj.showOfferOrRewards(activityContext, userId,headers)
    }

    /**
     * Forwards the location id and amount strings in the same order they were received.
     */
    override fun showRedeemOffers(activityContext: Activity, userId: String,mLocationId: String, mAuthAmount: String,headers: AppSessionHeaders) {
        loyaltyObj.showRedeemOffers(activityContext, userId,mLocationId,mAuthAmount,headers)
    }
}
