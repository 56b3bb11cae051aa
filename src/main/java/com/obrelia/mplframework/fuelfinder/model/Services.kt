/*
 * Serializable key, value and icon URL, each nullable and defaulting to null.
 */
package com.obrelia.mplframework.fuelfinder.model

import java.io.Serializable

data class Services (
        var key:String? = null,
        var value: String? = null,
        var iconUrl: String? = null) : Serializable
