/*
 * Carries a nullable consumer id, declared var so it can be reassigned after construction.
 */
package com.obrelia.mplframework.features.pinauth.model

data class LogoutRequest(
    var consumerId: String?
)
