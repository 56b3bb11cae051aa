/*
 * Holds a single non-null pin string as the challenge payload.
 */
package com.obrelia.mplframework.features.pinauth.model

data class GetChallengeResponseData(
    val pin: String
)
