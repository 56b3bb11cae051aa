/*
 * Serializable title and description pair; both are nullable and default to null.
 */
package com.adapter.loyalty.model.response.offers

import java.io.Serializable

data class NonLoyaltyOffers(
    var title: String ?=null,
    val description: String ?=null
) : Serializable
