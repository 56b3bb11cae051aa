/*
 * Serializable holder for one offers response: offer and redeem lists, points balance, card
 * status, alias, number and digital-card flag.
 */
package com.adapter.loyalty.model.response.offers

import java.io.Serializable

data class ResponseData(
        var offers: List<Offers>? = null,
        var pointsBalance: Double = 0.0,
        var loyaltyCardStatus: String? = null,
        var redeemOffers: List<RedeemOffer>? = null,
        var digitalCardEnabled: Boolean = false,
        var loyaltyAlias: String? = null,
        var cardNumber: String? = null
) : Serializable
