/*
 * Carries five nullable strings: consumer ID, refresh token, signature, signing algorithm and
 * enrollment type.
 */
package com.obrelia.mplframework.features.pinauth.model

data class AuthorizeBioEnrollmentRequest(
        val consumerId: String?,
        val refreshToken: String?,
        val signature: String?,
        val signAlgorithm: String?,
        val enrollmentType: String?
)
