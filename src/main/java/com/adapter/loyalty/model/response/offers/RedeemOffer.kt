/*
 * Mutable serializable redemption values; points default to zero, every other field to null.
 */
package com.adapter.loyalty.model.response.offers

import java.io.Serializable

data class RedeemOffer(
    var offerId: String? = null,
    var curreny: String? = null,
    var points: Int = 0,
    var amount: String? = null
): Serializable
