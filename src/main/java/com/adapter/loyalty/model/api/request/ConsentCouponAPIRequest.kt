/*
 * Holds the consumer id, offer activation flag, offer reference and consent status, plus optional
 * headers.
 */
package com.adapter.loyalty.model.api.request

import com.adapter.loyalty.model.request.BaseAPIRequest

class ConsentCouponAPIRequest(val consumerId: String, val isOfferActivated: Boolean, val offerReferenceId: String, val consentStatus: String, headers: Map<String, String>?) : BaseAPIRequest(headers)
