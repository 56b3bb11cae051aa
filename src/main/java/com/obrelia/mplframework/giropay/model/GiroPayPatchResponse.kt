/*
 * Patch response envelope holding status codes, a message and nested card data.
 */
package com.obrelia.mplframework.giropay.model

data class GiroPayPatchResponse(
    val statusCode: String,
    val status: String,
    val message: String,
    val uComStatusCode: String,
    val responseData: GiroPayPatchResponseData
)
