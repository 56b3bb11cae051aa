/*
 * Holds one parsed response, mapping its "stations" and "stationDetails" keys to the two
 * properties.
 */
package com.obrelia.mplframework.fuelfinder.model

import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.StationDetailsModel
import com.google.gson.annotations.SerializedName

/**
 * Defaults apply when a key is absent: an empty list and null details.
 */
data class ResponseData(
        @SerializedName("stations")
        var stationsList: ArrayList<StationList> = arrayListOf(),
        @SerializedName("stationDetails")
        var stationDetails: StationDetailsModel? = null
)
