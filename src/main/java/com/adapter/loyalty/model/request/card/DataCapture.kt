/*
 * Holds a captured event's time, id and raw data as nullable, mutable, serializable strings.
 */
package com.adapter.loyalty.model.request.card

import java.io.Serializable

data class DataCapture(
    var captureTime: String? = null,
    var dataEventId: String? = null,
    var rawData: String? = null
) : Serializable
