/*
 * Declares the loyalty operations a caller can start: showing offers or rewards, opting in, giving
 * coupon consent, redeem and earn offers, and adding, verifying and deleting cards. Each method
 * takes the calling Activity, a consumer id and AppSessionHeaders, and returns Unit, so results
 * cannot come back as return values. The opt-in and consent methods share the isOfferActivated and
 * offerReferenceId inputs, and consent adds a consentStatus.
 */
package com.adapter.loyalty.interfacee

import android.app.Activity
import com.adapter.loyalty.model.request.AddCardRequest
import com.adapter.loyalty.model.request.card.CardAuthRequest
import com.adapter.loyalty.utils.AppSessionHeaders

interface IAPILoyalty {
    //GetOffers
    fun showOfferOrRewards(activity: Activity, consumerId: String, headers: AppSessionHeaders)
    //Optin Offers
    fun getOptinOffers(activity: Activity, consumerId: String, isOfferActivated: Boolean, offerReferenceId: String, headers: AppSessionHeaders)
    //Consent Coupon
    fun getConsentCoupon(activity: Activity, consumerId: String, isOfferActivated: Boolean, offerReferenceId: String, consentStatus: String, headers: AppSessionHeaders)
    //Redeem Offers
    fun showRedeemOffers(activity: Activity, consumerId: String, locationId: String, authAmount: String, headers: AppSessionHeaders)
    //Earn Offers
    fun showEarnOffers(activity: Activity, consumerId: String, headers: AppSessionHeaders)
    //Add Loyalty Card
    fun addLoyaltyCard(activity: Activity, consumerId: String, addCardRequest: AddCardRequest, headers: AppSessionHeaders)
    //Verify Loyalty Card
    fun verifyLoyaltyCard(activity: Activity, consumerId: String, cardAuthRequest: CardAuthRequest, headers: AppSessionHeaders)
    //Delete Loyalty Card
    fun deleteLoyaltyCard(activity: Activity, consumerId: String, cardId: String, headers: AppSessionHeaders)
}
