/*
 * Immutable value holder for a PIN and an enrollment type; either may be null.
 */
package com.obrelia.mplframework.features.pinauth.model

data class AddPinEnrollmentRequest(
        val pin: String?,
        val enrollmentType: String?
)
