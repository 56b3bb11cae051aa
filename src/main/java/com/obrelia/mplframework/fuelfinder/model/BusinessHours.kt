/*
 * Fuelling and shop hours as nullable text, both defaulting to null.
 */
package com.obrelia.mplframework.fuelfinder.model

data class BusinessHours(
    var fuellingHours: String? = null,
    var shopHours: String? = null
){
}
