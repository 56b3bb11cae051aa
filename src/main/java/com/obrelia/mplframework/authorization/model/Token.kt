/*
 * Token details with every field nullable, so a Token may carry any subset of them.
 */
package com.obrelia.mplframework.authorization.model

data class Token(
    val tokenId: String?,
    val tokenType: String?,
    val tokenProvider: String?,
    val tokensTokenId: String?
)
