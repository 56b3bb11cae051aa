/*
 * Wraps an offer's status code string as a serializable value.
 */
package com.adapter.loyalty.model.response.offers

import java.io.Serializable

data class OfferStatus(
    val code: String
): Serializable
