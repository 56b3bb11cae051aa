/*
 * Wraps a single nullable PIN string in an immutable, value-compared holder.
 */
package com.obrelia.mplframework.features.pinauth.model

data class AddPinRequest (
        val pin: String?
)
