/*
 * Holds a nullable PIN, enrollment type and refresh token as one immutable value.
 */
package com.obrelia.mplframework.features.pinauth.model

data class AuthorizeSessionRequest(
        val pin: String?,
        val enrollmentType: String?,
        val refreshToken: String?
)
