/*
 * Holds the consumer id and CardAuthRequest for verifying a card, with optional headers.
 */
package com.adapter.loyalty.model.api.request

import com.adapter.loyalty.model.request.BaseAPIRequest
import com.adapter.loyalty.model.request.card.CardAuthRequest

class VerifyLoyaltyCardAPIRequest(val consumerId: String, val cardAuthRequest: CardAuthRequest, headers: Map<String, String>?) : BaseAPIRequest(headers)
