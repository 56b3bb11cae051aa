/*
 * Serializable name-value pair: name and value are required, while valueAsList defaults to null.
 */
package com.adapter.loyalty.model.response.offers

import java.io.Serializable

data class MetadataResponse(
    val name: String,
    val value: String,
    var valueAsList: List<String> ?= null
) : Serializable
