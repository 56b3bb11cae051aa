/*
 * Wraps a ResponseData payload with its status codes, status, message and error code.
 */
package com.obrelia.mplframework.features.pinauth.model

data class CommonResponse(
    val statusCode: String,
    val message: String,
    val status: String,
    val uComstatusCode: String,
    val errorCode: String,
    val responseData: ResponseData
)
