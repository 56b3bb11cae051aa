/*
 * Holds a postal address in which every field is a non-null String.
 */
package com.obrelia.mplframework.giropay.model

data class Addresses(
    val streetAddress1: String,
    val streetAddress2: String,
    val cityOrTown: String,
    val country: String,
    val postalOrZipCode: String,
    val countryCode: String
)
