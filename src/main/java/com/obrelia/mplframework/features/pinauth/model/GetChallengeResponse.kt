/*
 * Pairs a status code, status and message with a GetChallengeResponseData payload.
 */
package com.obrelia.mplframework.features.pinauth.model

data class GetChallengeResponse(
    val statusCode: String,
    val status: String,
    val message: String,
    val responseData: GetChallengeResponseData
)
