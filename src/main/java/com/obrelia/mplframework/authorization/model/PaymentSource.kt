/*
 * Pairs a Payment with its requested authorisation amount, held as text.
 */
package com.obrelia.mplframework.authorization.model

data class PaymentSource(
    val requestedAuthAmount: String?,
    val payment: Payment?
)
