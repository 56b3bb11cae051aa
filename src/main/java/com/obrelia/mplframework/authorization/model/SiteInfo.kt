/*
 * Site details in which every field is nullable, so readers must null-check each one.
 */
package com.obrelia.mplframework.authorization.model

data class SiteInfo(
    val longtitude: String?,
    val locationId: String?,
    val fuelPurchaseInfo: FuelPurchaseInfo?,
    val address: Address?,
    val siteName: String?,
    val latitude: String?
)
