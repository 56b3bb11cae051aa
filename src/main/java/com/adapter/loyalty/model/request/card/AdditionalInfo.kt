/*
 * Serializable name and value pair, both nullable and fixed once constructed.
 */
package com.adapter.loyalty.model.request.card

import java.io.Serializable

data class AdditionalInfo(
    val name: String? = null,
    val value: String? = null
) : Serializable
