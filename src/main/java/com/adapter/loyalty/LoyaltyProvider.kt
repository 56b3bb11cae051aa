/*
 * A single app-wide facade for loyalty operations. init chooses a backing IAPILoyalty, and each
 * interface method then passes its arguments unchanged to it. init must run before any other call,
 * because every method reads the lateinit delegate. Calling init again with ProtocolType.API
 * replaces the delegate. Other protocol types leave it as it was.
 */
package com.adapter.loyalty

import android.app.Activity
import android.content.Context

import com.adapter.loyalty.adapter.APILoyaltyAdapter
import com.adapter.loyalty.enums.LoyaltyType
import com.adapter.loyalty.enums.ProtocolType
import com.adapter.loyalty.interfacee.IAPILoyalty
import com.adapter.loyalty.model.request.AddCardRequest
import com.adapter.loyalty.model.request.card.CardAuthRequest
import com.adapter.loyalty.utils.AppSessionHeaders

import kotlin.jvm.JvmStatic

object LoyaltyProvider : IAPILoyalty {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException. If
     * APILoyaltyAdapter's constructor throws, it stays unset.
     */
    private lateinit var loyalty: IAPILoyalty

    @JvmStatic
    fun init(context: Context, protocolType: ProtocolType,type: LoyaltyType, country: String,language: String) {
        // Any protocol other than API is silently ignored. A provider that was never initialized
        // therefore fails on its first operation rather than here.
        when (protocolType) {
            ProtocolType.API -> loyalty = APILoyaltyAdapter(context, type, country, language)
            else -> {}
        }
    }

    /**
     * Like every override below, this forwards to the current delegate and returns nothing.
     * Results are produced by the delegate itself.
     */
    override fun addLoyaltyCard(activityContext: Activity, userId: String, addCardRequest: AddCardRequest, appSessionHeaders: AppSessionHeaders) {
        loyalty.addLoyaltyCard(activityContext, userId, addCardRequest,appSessionHeaders)
    }

    override fun deleteLoyaltyCard(activityContext: Activity, userId: String, cardId: String, appSessionHeaders: AppSessionHeaders) {
        loyalty.deleteLoyaltyCard(activityContext,userId, cardId,appSessionHeaders)
    }

    override fun getConsentCoupon(activityContext: Activity, userId: String, optIn: Boolean, offerReferenceId: String, consentStatus: String, appSessionHeaders: AppSessionHeaders) {
        loyalty.getConsentCoupon(activityContext, userId, optIn, offerReferenceId, consentStatus,appSessionHeaders)
    }

    override fun getOptinOffers(activityContext: Activity, userId: String, optIn: Boolean, offerReferenceId: String, appSessionHeaders: AppSessionHeaders) {
        loyalty.getOptinOffers(activityContext, userId, optIn, offerReferenceId,appSessionHeaders)
    }

    override fun verifyLoyaltyCard(activityContext: Activity, userId: String, cardAuthRequest: CardAuthRequest, appSessionHeaders: AppSessionHeaders) {
        loyalty.verifyLoyaltyCard(activityContext, userId, cardAuthRequest,appSessionHeaders)
    }

    override fun showEarnOffers(activityContext: Activity, userId: String, appSessionHeaders: AppSessionHeaders) {
        loyalty.showEarnOffers(activityContext, userId,appSessionHeaders)
    }

    override fun showOfferOrRewards(activityContext: Activity, userId: String, appSessionHeaders: AppSessionHeaders) {
        loyalty.showOfferOrRewards(activityContext, userId,appSessionHeaders)
    }

    /**
     * The location and amount arrive as strings and are passed along without parsing or
     * validation.
     */
    override fun showRedeemOffers(activityContext: Activity, userId: String,mLocationId: String, mAuthAmount: String, appSessionHeaders: AppSessionHeaders) {
        loyalty.showRedeemOffers(activityContext, userId,mLocationId,mAuthAmount,appSessionHeaders)
    }
}
