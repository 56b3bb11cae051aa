/*
 * Authorisation reply with five non-null fields; both status codes are strings.
 */
package com.obrelia.mplframework.authorization.model

data class PaymentAuthorisationResponse (
    val responseData :ResponseData,
    val message :String,
    val statusCode :String,
    val status :String,
    val uComstatusCode: String
)
