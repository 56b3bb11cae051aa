/*
 * Gson serializes this body for the payment status call; action names the operation and the other
 * fields come straight from the caller.
 */
package com.obrelia.mplframework.fuelcounter.model

data class PaymentStatusRequest(val siteInfo: SiteInfo?,
                                val consumerId: String?,
                                val action: String?,
                                val globalTransactionId: String?,
                                val cancellationType: String?)
