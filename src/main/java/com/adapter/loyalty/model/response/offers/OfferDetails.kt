/*
 * Serializable bundle of offer lists, footer data, a URL, progress ticks and a points value; only
 * offerFooter must be supplied, and every other field defaults to null.
 */
package com.adapter.loyalty.model.response.offers

import java.io.Serializable

data class OfferDetails(
	var offerFooterList: List<OfferFooterList> ?= null,
	val nonLoyaltyOffers: List<NonLoyaltyOffers>?= null,
    val offers: List<Offers> ?= null,
	val offerFooter: OfferFooter,
	val dashOfferUrl: String?= null,
	val progressTicksRange: List<String> ?= null,
	val pointsValue :String ?=null,
) : Serializable
