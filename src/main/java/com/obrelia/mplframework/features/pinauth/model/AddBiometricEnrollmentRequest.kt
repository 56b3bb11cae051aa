/*
 * Immutable value holder for a biometric public key and an enrollment type, both nullable.
 */
package com.obrelia.mplframework.features.pinauth.model

data class AddBiometricEnrollmentRequest(
        val biometricPublicKey: String?,
        val enrollmentType: String?
)
