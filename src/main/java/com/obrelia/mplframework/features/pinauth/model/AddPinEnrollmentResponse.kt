/*
 * Holds a non-null status code and message, compared by value as a data class.
 */
package com.obrelia.mplframework.features.pinauth.model

data class AddPinEnrollmentResponse(
        val statusCode: String,
        val message: String
)
