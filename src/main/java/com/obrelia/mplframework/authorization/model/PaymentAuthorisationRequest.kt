/*
 * Bundles the inputs of a payment authorisation; every field is nullable except the required
 * printReceipt flag.
 */
package com.obrelia.mplframework.authorization.model

data class PaymentAuthorisationRequest  (
        val deviceInfo: DeviceInfo?,
        val siteInfo: SiteInfo?,
        val consumerId: String?,
        val printReceipt: Boolean,
        val paymentSource: ArrayList<PaymentSource>?,
        val salePosition: String?,
        val loyaltySource: List<LoyaltySource>?
)
