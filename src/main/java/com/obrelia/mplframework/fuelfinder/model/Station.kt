/*
 * Groups one site's id, name, location, address, services and hours, with every field nullable and
 * defaulting to null.
 */
package com.obrelia.mplframework.fuelfinder.model

data class Station(
    var siteId: String? = null,
    var hasMobilePay: Boolean? = null,
    var location: Location? = null,
    var address: Address? = null,
    var services: Services? = null,
    var businessHours: BusinessHours? = null,
    var siteName: String? = null)
