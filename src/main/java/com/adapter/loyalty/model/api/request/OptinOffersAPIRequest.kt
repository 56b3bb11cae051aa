/*
 * Holds the consumer id, offer activation flag and offer reference, plus optional headers.
 */
package com.adapter.loyalty.model.api.request

import com.adapter.loyalty.model.request.BaseAPIRequest

class OptinOffersAPIRequest(val consumerId: String, val isOfferActivated: Boolean, val offerReferenceId: String, headers: Map<String, String>?) : BaseAPIRequest(headers)
