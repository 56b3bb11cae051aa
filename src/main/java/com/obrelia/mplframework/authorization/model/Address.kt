/*
 * Postal address where every part is nullable and may be absent.
 */
package com.obrelia.mplframework.authorization.model

data class Address (
    val addressLine1: String?,
    val cityOrTown: String?,
    val countryName: String?,
    val postalOrZipCode: String?
)
