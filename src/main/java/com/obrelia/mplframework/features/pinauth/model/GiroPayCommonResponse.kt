/*
 * Pairs a GiroPayResponseData payload with its status code and status strings.
 */
package com.obrelia.mplframework.features.pinauth.model

data class GiroPayCommonResponse(
    val responseData: GiroPayResponseData,
    val statusCode: String,
    val status: String
)
