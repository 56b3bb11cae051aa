/*
 * Holds the consumer id and optional headers for an earn-offers call.
 */
package com.adapter.loyalty.model.api.request

import com.adapter.loyalty.model.request.BaseAPIRequest

class EarnOffersAPIRequest(val consumerId: String,headers: Map<String, String>?) : BaseAPIRequest(headers)
