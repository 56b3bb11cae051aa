/*
 * Site block inside PaymentStatusRequest; with no naming annotation, Gson writes the field
 * longtitude under that exact spelling, and the helper fills it with the pump's longitude.
 */
package com.obrelia.mplframework.fuelcounter.model

import com.obrelia.mplframework.authorization.model.Address
import com.obrelia.mplframework.authorization.model.FuelPurchaseInfo

data class SiteInfo(val longtitude: String?,
                    val locationId: String?,
                    val fuelPurchaseInfo: FuelPurchaseInfo?,
                    val address: Address?,
                    val siteName: String?,
                    val latitude: String?)
