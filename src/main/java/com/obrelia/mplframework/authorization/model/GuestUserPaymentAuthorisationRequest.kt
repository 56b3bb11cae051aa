/*
 * Guest payment authorisation request carrying device, site, payment, loyalty and sale position;
 * only printReceipt is non-null.
 */
package com.obrelia.mplframework.authorization.model

data class GuestUserPaymentAuthorisationRequest (
        val deviceInfo: DeviceInfo?,
        val siteInfo: SiteInfo?,
        val printReceipt: Boolean,
        val paymentSource: ArrayList<PaymentSource>?,
        val salePosition: String?,
        val loyaltySource: List<LoyaltySource>?
)
