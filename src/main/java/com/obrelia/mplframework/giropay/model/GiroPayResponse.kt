/*
 * Holds the outcome fields (two status codes, status, message and error code) around the nested
 * response data payload.
 */
package com.obrelia.mplframework.giropay.model

data class GiroPayResponse(
    val statusCode: String,
    val status: String,
    val message: String,
    val uComStatusCode: String,
    val responseData: GiroPayResponseData,
    val errorCode: String
)
