/*
 * Pairs an authorization id with device info, both mutable and null by default.
 */
package com.adapter.loyalty.model.request.card

import java.io.Serializable

data class CardAuthRequest (
    var authorizationId: String? = null,
    var deviceInfo: DeviceInfo? = null
) : Serializable
