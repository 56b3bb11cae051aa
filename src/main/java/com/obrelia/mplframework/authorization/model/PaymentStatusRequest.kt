/*
 * Status query by transaction id; site, 3-D Secure info and action required.
 */
package com.obrelia.mplframework.authorization.model

data class PaymentStatusRequest(
    val globalTransactionId: String?, val consumerId: String?, val siteInfo: SiteInfo,
    val threedSecureInfo: ThreeDSecureInfo,
    val action: String
)
