/*
 * Wraps one nullable session token in a var, so it can be reassigned after construction.
 */
package com.obrelia.mplframework.features.pinauth.model

data class AuthorizeSessionResponseData(
        var sessionToken: String?
)
