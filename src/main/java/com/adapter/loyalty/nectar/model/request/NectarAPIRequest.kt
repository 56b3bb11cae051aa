/*
 * Request carrying a consumer id; the session header map goes to BaseAPIRequest.
 */
package com.adapter.loyalty.nectar.model.request

import com.adapter.loyalty.model.request.BaseAPIRequest

class NectarAPIRequest(val consumerId: String, sessionHeader: Map<String, String>?) : BaseAPIRequest(sessionHeader)
