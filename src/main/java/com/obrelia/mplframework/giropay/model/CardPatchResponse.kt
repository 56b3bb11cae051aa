/*
 * Card details returned by a GiroPay patch, including the default flag and status.
 */
package com.obrelia.mplframework.giropay.model

data class CardPatchResponse(
    val cardId: String,
    val accountType: String,
    val isDefault: Boolean,
    val cardType: String,
    val status: String
)
