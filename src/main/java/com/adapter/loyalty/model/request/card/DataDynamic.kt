/*
 * Holds a capture time, IP address, latitude and longitude as nullable mutable strings, and is
 * Serializable.
 */
package com.adapter.loyalty.model.request.card

import java.io.Serializable

data class DataDynamic(
    var captureTime: String? = null,
    var ipAddress: String? = null,
    var latitude: String? = null,
    var longitude: String? = null
) : Serializable
