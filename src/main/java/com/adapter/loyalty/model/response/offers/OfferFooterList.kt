/*
 * Serializable footer entry that carries a cardType and progress ticks; visitCount and maxCircles
 * are held as strings, and every field defaults to null.
 */
package com.adapter.loyalty.model.response.offers

import java.io.Serializable

data class OfferFooterList(
	var progressTicksRange: List<String> ?= null,
	val visitCount: String? =null,
	val cardType: String? =null,
	val description: String? =null,
	val cardAlias: String? =null,
	val title: String? =null,
	val maxCircles: String? =null
) : Serializable
