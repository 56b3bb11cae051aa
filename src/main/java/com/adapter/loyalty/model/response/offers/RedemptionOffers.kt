/*
 * Serializable response envelope pairing status strings with a nested ResponseData; every field
 * defaults to null.
 */
package com.adapter.loyalty.model.response.offers

import java.io.Serializable

data class RedemptionOffers(
    var statusCode: String?= null,
    var message: String?= null,
    var status: String?= null,
    var responseData: ResponseData?= null,
): Serializable
