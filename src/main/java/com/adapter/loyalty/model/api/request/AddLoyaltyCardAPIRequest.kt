/*
 * Holds the consumer id and AddCardRequest for adding a card, with optional headers.
 */
package com.adapter.loyalty.model.api.request

import com.adapter.loyalty.model.request.AddCardRequest
import com.adapter.loyalty.model.request.BaseAPIRequest

class AddLoyaltyCardAPIRequest(val consumerId: String, val addCardRequest: AddCardRequest, headers: Map<String, String>?) : BaseAPIRequest(headers)
