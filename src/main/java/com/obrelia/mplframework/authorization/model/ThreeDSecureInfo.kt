/*
 * Immutable 3-D Secure identifiers and results nested in ResponseData; all fields are non-null
 * Strings, and instances compare by value as a data class.
 */
package com.obrelia.mplframework.authorization.model

data class ThreeDSecureInfo(
    val serverTransactionId: String,
    val dsTransactionId: String,
    val acsReferenceNumber: String,
    val challengeResponse: String,
    val acsTransactionId: String,
    val cardType: String,
    val transactionId: String,
    val acsSignedContent: String
)
