/*
 * Carries wrongPinCount, inlineError and sessionToken, all three as non-null strings.
 */
package com.obrelia.mplframework.features.pinauth.model

data class ResponseData(
        val wrongPinCount: String,
        val inlineError: String,
        val sessionToken: String)
