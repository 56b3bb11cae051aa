/*
 * Makes the fuel-finder network calls. Each method takes a URL from UrlUtility and headers from
 * AppConstants, gets a FuelFinderApiService from UrlUtility.getFuelFinderServiceInstance, and
 * returns that service's Retrofit Response. Station details use either a filtered session request
 * or a plain one, the station list is either unfiltered or fuel-filtered, and favourites are
 * updated by sending a StationDetailsModel. All methods suspend, and stationListUrl is the only
 * state kept between calls.
 */
package com.obrelia.mplframework.fuelfinder.data.repository

import android.annotation.SuppressLint
import android.text.TextUtils
import com.obrelia.mpl.analytics.AnalyticsTracker
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.fuelfinder.data.api.FuelFinderApiService
import com.obrelia.mplframework.fuelfinder.model.Stations
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.StationDetailsModel
import com.obrelia.mplframework.utils.AppConstants
import com.obrelia.mplframework.utils.ConfigUtils
import com.obrelia.mplframework.utils.UrlUtility
import com.obrelia.mplframework.utils.Utility
import retrofit2.Response

class FuelFinderApiHelper {
    /**
     * Set by getStationList just before its request is made, and it keeps the last list URL
     * afterwards.
     */
    private var stationListUrl: String? = null

    @SuppressLint("SuspiciousIndentation")
    suspend fun getStationDetails(
        accessTocken: String?,
        sessionId: String?,
        latitude: Double,
        longitude: Double,
        fuelTypes: String?,
        stationId: String?
    ): Response<Stations?>? {
        val fuelFinderService: FuelFinderApiService
        var response: Response<Stations?>? = null
        // The filtered path needs a UK product, a token and a session that both differ from the
        // text "null", and an unexpired session; any other case falls to the plain request.
        if (Utility.isProductTypeUk() && "null" != accessTocken && "null" != sessionId && !FirstFuelApplication.getInstance().isSessionExpired) {
            // UK with a live session: filtered details request using the session header
            val stationDetails = UrlUtility.getFuelFinderStationDetailsUrlFilter(
                accessTocken,
                stationId,
                latitude,
                longitude,
                fuelTypes
            )
            fuelFinderService = UrlUtility.getFuelFinderServiceInstance(
                AppConstants.getSessionHeader(
                    sessionId
                )
            )
            response = fuelFinderService.getFuelStationDetails(stationDetails)
        } else {
            // Here only stationId and the coordinates shape the URL; accessTocken and fuelTypes
            // are not used.
            val fuelFinderDetailsUrl = UrlUtility.getFuelFinderStationDetailsUrl(
                stationId,
                latitude,
                longitude
            )
            fuelFinderService = UrlUtility.getFuelFinderServiceInstance(
                AppConstants.getCommonRequestHeaders()
            )
            response = fuelFinderService.getFuelStationDetails(fuelFinderDetailsUrl)
        }

        return response
    }

    suspend fun getStationList(stationId: String?, sessionId: String?, latitude: Double,
                                longitude: Double, fuelTypes: String,
                                isTrackViewEvent: Boolean): Response<Stations?>? {
        // An empty fuelTypes string selects the unfiltered list within the configured radius.
        if (fuelTypes == "") {
            // Records a saved-station view only when stationId is non-empty, is not the text
            // "null", and the caller asked for tracking.
            if (!TextUtils.isEmpty(stationId) && "null" != stationId && isTrackViewEvent) {
                val amAnalyticsTracker = AnalyticsTracker.get()
                amAnalyticsTracker.viewSavedStation()
            }
            stationListUrl = UrlUtility.getFuelFinderStationListUrl(
                latitude, longitude,
                ConfigUtils.getFuelFinderRadius(), stationId
            )
        } else {
            // dropLastWhile removes trailing empty entries, so "Diesel,Petrol," gives two items.
            val fuelStr = fuelTypes.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

            val queryList: String
            // With several entries, "None" items are skipped: "Diesel,None,Petrol" builds
            // "Diesel", then "Diesel,Petrol".
            if (fuelStr.size > 1) {
                var joinStr = ""
                for (i in fuelStr.indices) {
                    if ("None" != fuelStr[i]) {
                        joinStr = if (i > 0) "$joinStr,${fuelStr[i]}"  else fuelStr[i]
                    }
                }
                queryList = joinStr
            } else {
                queryList = fuelTypes
            }
            stationListUrl = UrlUtility.getFuelFinderStationFilterList(
                latitude, longitude,
                ConfigUtils.getFuelFinderRadius(), stationId, queryList)
        }

        // Both branches use the session header and the URL just stored in stationListUrl.
        return UrlUtility.getFuelFinderServiceInstance(
            AppConstants.getSessionHeader(sessionId)
        ).getStationList(stationListUrl)
    }

    suspend fun updateStationDetails(
        stationId: String?, sessionId: String?, model: StationDetailsModel
    ): Response<BaseResponse?>? {
        // Sends the edited model to the favourite-station URL for stationId, using the session
        // header.
        val fuelFinderService: FuelFinderApiService = UrlUtility.getFuelFinderServiceInstance(
            AppConstants.getSessionHeader(sessionId)
        )
        return fuelFinderService.updateFavoriteStation(model, UrlUtility.getFavorateStationUrl(stationId))
    }
}
