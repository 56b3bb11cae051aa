/*
 * Describes one fuel station as a mutable data class that Gson can fill from JSON and Java
 * serialization can write whole. The `@SerializedName` annotations map the JSON keys "preferred"
 * and "notShowOnMap" onto the `is`-prefixed properties.
 */
package com.obrelia.mplframework.fuelfinder.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a key
 * missing from the JSON keeps its default: zero, false, an empty list or null. Java serialization
 * only succeeds if every nested type referenced here is itself serializable.
 */
data class StationList(

        var address: Address? = null,
        var poiType: String? = null,
        var latitude: Double = 0.toDouble(),
        var longitude: Double = 0.toDouble(),
        var hasMobilePay: Boolean = false,
        var siteId: String? = null,
        var siteName: String? = null,
        var effectiveDate: String? = null,
        var distance: Double = 0.toDouble(),
        var distanceValue: Int = 0,
        var duration: String? = null,
        var durationValue: Int = 0,
        var mAddress: String? = null,
        var city: String? = null,
        var hasDisel: Boolean = false,
        @SerializedName("preferred")
        var isPreferred: Boolean = false,
        var radius: Int = 0,
        @SerializedName("notShowOnMap")
        var isNotShowOnMap: Boolean = false,
        var currentDayKeyName: String? = null,
        var openingHoursStatus: String? = null,
        var currentDayOperationTime: String? = null,
        var fuelingHours: ArrayList<FuelingHours> = ArrayList(),
        var shopHours: ArrayList<ShopHours> = ArrayList(),
        var services: ArrayList<Services> = ArrayList(),
        var productsDetails: List<ProductsDetails>? = null,
        var distanceUnits: String? = null,
        var distanceCode: String? = null,
        var pbl: String? = null

) : Serializable
