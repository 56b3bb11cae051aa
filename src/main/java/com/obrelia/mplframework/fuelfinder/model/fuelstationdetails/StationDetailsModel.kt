/*
 * Holds one fuel station's details (location, distance and travel time, opening hours, services,
 * offers and map flags) as a mutable, java.io-serializable data class, with the JSON key
 * "preferred" read into isPreferred.
 */
package com.obrelia.mplframework.fuelfinder.model.fuelstationdetails

import com.obrelia.mplframework.fuelfinder.model.Address
import com.obrelia.mplframework.fuelfinder.model.FuelingHours
import com.obrelia.mplframework.fuelfinder.model.Services
import com.obrelia.mplframework.fuelfinder.model.ShopHours
import com.obrelia.mplframework.model.promotionalsite.AssociatedOffers
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments and filled in
 * afterwards, and the three lists start empty rather than null. Java serialization of an instance
 * succeeds only if the Address, hours, services and offers objects it holds are serializable too.
 */
data class StationDetailsModel(
  var address: Address? = null,
  var distance: Double = 0.0,
  var distanceValue: Int = 0,
  var duration: String? = null,
  var durationValue: Int = 0,
  var city: String? = null,
  var currentDayKeyName: String? = null,
  var openingHoursStatus: String? = null,
  var currentDayOperationTime: String? = null,
  var fuelingHours: List<FuelingHours> = ArrayList(),
  var shopHours: List<ShopHours> = ArrayList(),
  var services: List<Services> = ArrayList(),
  @SerializedName("preferred")
  var isPreferred: Boolean = false,
  var poiType: String? = null,
  var latitude: Double = 0.0,
  var longitude: Double = 0.0,
  var hasMobilePay: Boolean = false,
  var siteId: String? = null,
  var siteName: String? = null,
  var associatedOffers: AssociatedOffers? = null,
  var hasDisel: Boolean = false,
  var radius: Int = 0,
  var notShowOnMap: Boolean = false,
  var distanceUnits: String?= null,
  var distanceCode: String? = null


) : Serializable
