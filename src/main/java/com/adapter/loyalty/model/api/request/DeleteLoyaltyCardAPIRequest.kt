/*
 * Holds the consumer and card ids that make up the delete path.
 */
package com.adapter.loyalty.model.api.request

import com.adapter.loyalty.model.request.BaseAPIRequest

class DeleteLoyaltyCardAPIRequest (val consumerId: String, val cardId: String, headers: Map<String, String>?) : BaseAPIRequest(headers)
