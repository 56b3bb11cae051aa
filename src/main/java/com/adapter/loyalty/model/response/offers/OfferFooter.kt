/*
 * Serializable footer with title, description, visit count and cardAlias; all are nullable strings
 * defaulting to null.
 */
package com.adapter.loyalty.model.response.offers

import java.io.Serializable

data class OfferFooter(
    val title: String ?= null,
    val description: String ?= null,
    val visitCount: String ?= null,
    val cardAlias: String ?= null
) : Serializable
