package com.obrelia.mplframework.fuelfinder.model.fuelstationdetails

import com.obrelia.mplframework.fuelfinder.model.Address
import com.obrelia.mplframework.fuelfinder.model.FuelingHours
import com.obrelia.mplframework.fuelfinder.model.Services
import com.obrelia.mplframework.fuelfinder.model.ShopHours
import com.obrelia.mplframework.model.promotionalsite.AssociatedOffers
import java.io.Serializable

/**
 * Holds the data fields of a fuel station's details.
 */
data class StationDetails(
		var address: Address?=null,
        var poiType : String? = null,
		var latitude: Double = 0.toDouble(),
		var longitude: Double = 0.toDouble(),
        var siteId : String? = null,
        var siteName : String? = null,
        var effectiveDate : String? = null,
        var distance: Double = 0.toDouble(),
        var distanceValue: Int = 0,
        var duration: String? = null,
        var durationValue: Int = 0,
		var mAddress: String? = null,
		var city: String? = null,
		var isPreferred: Boolean = false,
        var radius: Int = 0,
		var isNotShowOnMap: Boolean = false,
        var currentDayKeyName : String? = null,
        var openingHoursStatus : String? = null,
        var currentDayOperationTime : String? = null,
        var fuelingHours: ArrayList<FuelingHours> = ArrayList(),
        var shopHours: ArrayList<ShopHours> = ArrayList(),
        var services: ArrayList<Services> = ArrayList(),
        var distanceUnits: String? = null,
		var distanceCode: String? = null,
        var pbl: String? = null,
		var isHasMobilePay: Boolean = false,
		var isHasDisel: Boolean = false,
        var associatedOffers: AssociatedOffers?=null
	) : Serializable
