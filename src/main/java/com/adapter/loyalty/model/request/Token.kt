/*
 * Holds token details; only accountNonce can be reassigned, the other three are read-only after
 * construction.
 */
package com.adapter.loyalty.model.request

import java.io.Serializable

data class Token(
    var accountNonce: String? = null,
    val clientToken: String? = null,
    val tokenProvider: String? = null,
    val tokenType: String? = null
) : Serializable
