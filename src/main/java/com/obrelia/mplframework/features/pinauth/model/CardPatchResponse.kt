/*
 * Holds one card's id, account type, card type, status and default flag.
 */
package com.obrelia.mplframework.features.pinauth.model

data class CardPatchResponse(
    val cardId: String,
    val accountType: String,
    val isDefault: Boolean,
    val cardType: String,
    val status: String
)
