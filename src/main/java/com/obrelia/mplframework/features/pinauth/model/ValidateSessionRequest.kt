/*
 * Wraps a single nullable, read-only sessionToken value in its own type.
 */
package com.obrelia.mplframework.features.pinauth.model

data class ValidateSessionRequest(val sessionToken: String?)
