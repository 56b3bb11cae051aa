/*
 * Pairs a pump number with its purchased items; either may be null.
 */
package com.obrelia.mplframework.authorization.model

data class FuelPurchaseInfo (
    val pumpNumber: String?,
    val items: ArrayList<Items>?
)
