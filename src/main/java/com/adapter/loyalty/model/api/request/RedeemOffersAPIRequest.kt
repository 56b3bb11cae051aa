/*
 * Holds the consumer id, location id and amount, both as strings, plus optional headers.
 */
package com.adapter.loyalty.model.api.request

import com.adapter.loyalty.model.request.BaseAPIRequest

class RedeemOffersAPIRequest(val consumerId: String, val mLocationId: String, val mAuthAmount: String, headers: Map<String, String>?) : BaseAPIRequest(headers)
