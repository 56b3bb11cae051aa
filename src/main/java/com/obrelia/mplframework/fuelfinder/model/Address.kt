/*
 * Serializable postal and contact details of a station, with every field nullable and defaulting
 * to null.
 */
package com.obrelia.mplframework.fuelfinder.model

import java.io.Serializable

data class Address(
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var cityOrTown: String? = null,
    var countryCode: String? = null,
    var countryName: String? = null,
    var phone: String? = null,
    var postalOrZipCode: String? = null
):Serializable{

}
