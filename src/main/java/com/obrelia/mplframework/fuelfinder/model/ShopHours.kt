/*
 * Serializable key and value pair, both nullable and defaulting to null.
 */
package com.obrelia.mplframework.fuelfinder.model

import java.io.Serializable

data class ShopHours (var key:String? = null, var value:String? = null) : Serializable
