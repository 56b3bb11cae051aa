package com.obrelia.mplframework.fuelfinder.view.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.adapter.PlaceAutocompleteAdapter
import com.obrelia.mplframework.config.Config
import com.obrelia.mplframework.fragments.BaseFragment
import com.obrelia.mplframework.fuelfinder.listeners.IFuelFinderServiceListener
import com.obrelia.mplframework.fuelfinder.listeners.IOnStationDetails
import com.obrelia.mplframework.fuelfinder.model.FuelStationClusterItem
import com.obrelia.mplframework.fuelfinder.model.StationList
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelGradeAdapter
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelStationAdapter
import com.obrelia.mplframework.fuelfinder.viewmodel.MplFuelFinderViewModel
import com.obrelia.mplframework.listeners.OnGeocodeFetchedListener
import com.obrelia.mplframework.model.fuelfinder.StationSectionTitle
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.Utility
import com.obrelia.mplframework.widget.mapcluster.ClusterManager
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class MplFuelFinderFragment : BaseFragment(),
    View.OnClickListener,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMyLocationButtonClickListener,
    FuelStationAdapter.FuelStationItemClickListener,
    GoogleMap.OnMapClickListener, IFuelFinderServiceListener,
    IOnStationDetails,
    OnGeocodeFetchedListener,
    FuelGradeAdapter.OnItemClickListener,
    PlaceAutocompleteAdapter.OnNoResultListener,
    View.OnTouchListener,
    View.OnFocusChangeListener,
    LocationListener,
    LocationSource.OnLocationChangedListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    ResultCallback<LocationSettingsResult>,
    android.location.LocationListener,
    OnMapReadyCallback {

    private lateinit var rvStations: RecyclerView
    private var favouriteStationList: MutableList<StationList>? = null
    private var stationList: List<StationList>? = null
    private var baseStationList: List<StationList>? = null
    private var clusterManager: ClusterManager<FuelStationClusterItem>? = null
    private var allStations: Boolean = false
    private var mDialog: AlertDialog? = null
    private var isFavouriteBtnEnable: Boolean = false
    private lateinit var btnAllStations: Button

    private val fuelStationList: ArrayList<Any> = ArrayList()
    private var fuelStationAdapter: FuelStationAdapter? = null
    private var isShowDialog = false
    private lateinit var llMsgContainer: LinearLayout
    private var clusterItems: MutableList<FuelStationClusterItem>? = null
    private var mplBaseActivity: MplBaseActivity? = null
    private var mContext: Context? = null
    private var locationManager: LocationManager? = null
    private var map: GoogleMap? = null
    private var mapBound: Boolean = false
    private var canRequest: Boolean = true
    private var canShowMobilePayStations: Boolean = false
    private lateinit var mapStartIntentSenderForResult: ActivityResultLauncher<IntentSenderRequest>
    private var builder: LatLngBounds.Builder? = null
    private var fuelFinderViewModel: MplFuelFinderViewModel? = null

    private var mGoogleApiClient: GoogleApiClient? = null
    private var mLocationSettingReqShown: Boolean = false
    private var mLocationSettingsRequest: LocationSettingsRequest? = null


    @SuppressLint("NotifyDataSetChanged")
    private fun buildStationList(isRetry: Boolean) {
        // Clearing the map and making a new ClusterManager drops every marker and cluster from the
        // last result before the new list is plotted.
        if (map != null) {
            map!!.clear()
            clusterManager = ClusterManager<FuelStationClusterItem>(mContext!!, map!!)
            clusterManager!!.setMinClusterSize(2)
            clusterItems!!.clear()
        }

        publishMyLocation(getMyLocation())
        pushCurrentSearchedLocation()
        fuelStationList.clear()
        stationList = baseStationList

        if (isFavouriteBtnEnable) {
            favouriteStationList!!.clear()
            createListWithFavoriteStation(stationList)

            // With no favourites, stationList stays as the full base list; the popup shows once,
            // because isShowDialog is reset before showing it.
            if (favouriteStationList.isNullOrEmpty()) {
                if (isShowDialog) {
                    isShowDialog = false
                    showNoFavouriteStationPopup()
                }
            } else {
                stationList = favouriteStationList
            }
        }
        if (stationList != null && !stationList.isNullOrEmpty()) {
            llMsgContainer.visibility = View.GONE
            rvStations.visibility = View.VISIBLE
            val length = stationList!!.size
            // Position of the mobile pay station already listed under the top section
            var mobilePayIndex = -1
            var isAllStations = false
            for (index in 0 until length) {
                // Unless a station filter is active, every station is marked visible on the map
                // again, undoing hidden flags left by an earlier filter.
                if (!FirstFuelApplication.getInstance().isApplyStationFilter) {
                    stationList!![index].isNotShowOnMap = false
                }

                // Bounds are read from the map projection on every pass, so only stations inside
                // the region visible right now are listed or plotted. This dereferences map
                // without a null check, unlike the clear step above.
                val bounds = map!!.projection.visibleRegion.latLngBounds
                if (bounds.contains(
                        LatLng(
                            stationList!![index].latitude,
                            stationList!![index].longitude
                        )
                    )
                ) {
                    val station: StationList? = stationList!![index]
                    var isFirstIndex = false

                    // The section headers are built only on the first pass (index 0) and only when
                    // that station lies inside the visible bounds; if it lies outside, no headers
                    // are added at all.
                    if (allStations && index == 0) {
                        val sectionTitle = StationSectionTitle()
                        sectionTitle.sectionTitle =
                            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.nearest_mobile_pay_station)

                        // Loop to add the MobilePay Stations on the top
                        var innerIndex = 0
                        var mobilePaySiteIds = ""
                        // Stops at the first station with hasMobilePay, so the top section always
                        // holds at most one station and mobilePaySiteIds ends up with a single id.
                        while (innerIndex < stationList!!.size && !isFirstIndex) {
                            val mobilePayStation = stationList!![innerIndex]
                            if (mobilePayStation.hasMobilePay) {
                                mobilePayStation.siteName = mobilePayStation.siteName
                                mobilePayStation.address = mobilePayStation.address
                                if (mobilePayStation.address != null) {
                                    mobilePayStation.city = mobilePayStation.address!!.cityOrTown
                                }
                                fuelStationList.add(sectionTitle)
                                fuelStationList.add(mobilePayStation)
                                if (mobilePaySiteIds == "") {
                                    mobilePaySiteIds = mobilePayStation.siteId!!
                                } else {
                                    mobilePaySiteIds = mobilePaySiteIds + "," + mobilePayStation.siteId
                                }
                                isFirstIndex = true
                                mobilePayIndex = innerIndex
                            }
                            innerIndex++
                        }
                        val sectionTitle1 = StationSectionTitle()
                        sectionTitle1.sectionTitle =
                            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.lbl_all_stations_txt)
                        fuelStationList.add(sectionTitle1)
                        isAllStations = true
                    }

                    // Skips the station already listed under the mobile pay heading, so it does
                    // not appear twice; once the all-stations heading is added (isAllStations),
                    // every later index is listed even if it equals mobilePayIndex.
                    if ((mobilePayIndex != index || isAllStations) && station != null) {
                        // In favourites or mobile-pay-only mode (allStations false), stations
                        // without mobile pay are left out of the list and, because of continue,
                        // out of the markers and clusters too.
                        if (!allStations && !station.hasMobilePay) {
                            continue
                        }
                        station.siteName = station.siteName
                        station.address = station.address
                        station.city = station.address!!.cityOrTown
                        // Null text fields are replaced by empty strings before the station
                        // reaches the adapter, so later code can read them without null checks.
                        station.currentDayKeyName =
                            if (station.currentDayKeyName == null) "" else station.currentDayKeyName
                        station.currentDayOperationTime =
                            if (station.currentDayOperationTime == null) "" else station.currentDayOperationTime
                        station.openingHoursStatus =
                            if (station.openingHoursStatus == null) "" else station.openingHoursStatus

                        fuelStationList.add(station)
                    }
                    if (fuelStationAdapter != null) {
                        fuelStationAdapter!!.updateDivider(!isFirstIndex)
                    }
                    if (station != null) {
                        if (Config.fuelFinderMapHasClustering()) {
                            val addr = LatLng(station.latitude, station.longitude)
                            val snippet = getClusterItemSnippet(station)!!
                            val item = FuelStationClusterItem(addr, snippet,
                                station.hasMobilePay,
                                station.isPreferred)
                            // The bounds builder collects every plotted position so setMapBound
                            // can later fit the camera around them.
                            builder!!.include(addr)
                            clusterItems!!.add(item)
                        } else {
                            pushMarkersToMap(index, station)
                        }
                    }
                }
            }
        } else {
            noResultFound()
        }

        // An empty result on the first try switches to all stations when that button is enabled;
        // on a retry, or when it is disabled, the no-station message is shown so the retry cannot
        // loop.
        if (fuelStationList.isNullOrEmpty()) {
            if (!isRetry) {
                if (btnAllStations.isEnabled) {
                    allStationsOptions()
                } else {
                    // Display station not found msg view
                    showNoStationMsgView()
                }
            } else {
                // Display station not found msg view
                showNoStationMsgView()
            }
        } else {
            fuelStationAdapter?.notifyDataSetChanged()
        }
        Utility.hideProgressDialog()
        // Lets the next search request go out now that this result has been handled, whether it
        // was empty or not.
        canRequest = true // Once Result comes again make search request ok
        try {
            if (mapBound) setMapBound()
        } catch (e: Exception) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
        }

        // Items are passed to the cluster manager only while the activity is still running and
        // there is something to cluster; otherwise clustering is set up with no items.
        if (Utility.isActivityNotFinishing(activity) && clusterManager != null && !clusterItems.isNullOrEmpty()) {
            handleMapClustering(map!!)
            clusterManager!!.setItems(clusterItems!!)
            return
        }
        handleMapClustering(map!!)
    }

    private fun callStationListApi(lat: Double, lon: Double, searchText: String?) {
        // Old cluster items are dropped before the request, so a failed or offline call leaves
        // none from an earlier search.
        clusterItems!!.clear()
        if (Utility.isNetworkAvailable(mplBaseActivity)) {
            Utility.showProgressDialog(mplBaseActivity)
            val userIdStr = PreferenceUtil.instance().getStringParam("USER_ID")
            val authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")

            // Throws if the user id or auth token has not been saved in preferences.
            fuelFinderViewModel!!.getStationListFromService(userIdStr!!,
                authToken!!, lat, lon, searchText, isFavouriteBtnEnable)
        } else {
            // Offline, any open dialog is closed first so the network error alert is not stacked
            // on top of it.
            if (mDialog != null) {
                if (mDialog!!.isShowing) {
                    mDialog!!.dismiss()
                }
            }
            onFuelFinderRequestFailure()
            if (fuelFinderViewModel!!.isCanShowPopUps()) {
                Utility.showAlertMessage(mplBaseActivity!!,
                    `$InternalALPlugin`.getStringNoDefaultValue(mplBaseActivity, R.string.network_error_prompt2))
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun checkForGPSandNetworkProvider() {
        // Checking GPS is enabled or not.
        if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Each enabled provider sends updates with no minimum time and a minimum distance of
            // 200 metres; the same listener gets both, so fixes from GPS and network can
            // interleave.
            locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                0L,
                200.0f,
                this)
        }
        // Checking NETWORK provider is enabled or not.
        if (locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager!!.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                0L,
                200.0f,
                this)
        }
    }

    private fun checkForMobilePayStations(baseStationList: List<StationList>?) {
        this.baseStationList = baseStationList
        mplBaseActivity!!.setBaseStationList(this.baseStationList)
        stationList = baseStationList
        llMsgContainer.visibility = View.GONE
        rvStations.visibility = View.VISIBLE
        // canShowMobilePayStations is only ever set to true here, never back to false, so it stays
        // true after a later list with no mobile pay stations.
        if (baseStationList != null) {
            // Remember whether at least one station supports mobile pay
            for (station in baseStationList) {
                if (station.hasMobilePay) {
                    canShowMobilePayStations = station.hasMobilePay
                    break
                }
            }
        }
    }

    /**
     * Both branches mark the location popup as shown; they differ only in whether geolocation or
     * QR code mode is recorded, which depends on whether either location permission is granted.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(mplBaseActivity!!, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(mplBaseActivity!!, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            PreferenceUtil.instance().saveBooleanParam("is_location_popup_shown", true)
            PreferenceUtil.instance().saveBooleanParam("IS_QR_CODE_SET", true)
            PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET", false)
            PreferenceUtil.instance().saveBooleanParam("IS_LOCATION_SHOWN", true)
        } else {
            PreferenceUtil.instance().saveBooleanParam("is_location_popup_shown", true)
            PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET", true)
            PreferenceUtil.instance().saveBooleanParam("IS_QR_CODE_SET", false)
            PreferenceUtil.instance().saveBooleanParam("IS_LOCATION_SHOWN", true)
        }
    }

    private fun checkLocationSettings() {
        if (mLocationSettingsRequest == null) {
            createLocationRequest()
            buildLocationSettingsRequest()
        }
        // If the settings dialog was shown earlier, the flag is cleared and the check runs again,
        // unless the session has expired; the recursion goes only one level deep because the flag
        // is now false.
        if (!mLocationSettingReqShown) {
            val result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient!!,
                mLocationSettingsRequest!!)
            result.setResultCallback(this)
        } else if (!FirstFuelApplication.getInstance().isSessionExpired) {
            mLocationSettingReqShown = false
            checkLocationSettings()
        }
    }

    /**
     * For any flavour other than "Esso" (case ignored), a saved debug site replaces the real fix
     * with its coordinates; with no saved site the real location is used.
     */
    private fun checkSavedDebugSiteAndSetupLocation(location: Location) {
        if (!FirstFuelApplication.getInstance().buildFlavorForDebugSettings.equals("Esso",
                ignoreCase = true)) {
            val savedDebugSiteModel = PreferenceUtil.instance()
                .savedDebugSiteModel

            if (savedDebugSiteModel == null) {
                setMyLocation(location)
                return
            }
            // The provider name is left empty; only latitude and longitude are set on this
            // location.
            val converted = Location("")

            converted.apply {
                latitude = savedDebugSiteModel.debugSite.latitude
                longitude = savedDebugSiteModel.debugSite.longitude
            }
            setMyLocation(converted)

        } else {
            setMyLocation(location)
        }
    }

    /**
     * Check for different status before requesting location update
     */
    private fun checkStatus(status: Status) {
        when (status.statusCode) {
            LocationSettingsStatusCodes.SUCCESS -> {
                // Location updates start only once the device settings meet the request;
                // requestTimeOut is then started after them.
                startLocationUpdates()
                requestTimeOut()
            }
            // The flag is set before launching the resolution so that a later
            // checkLocationSettings call rechecks instead of asking twice; if there is no
            // resolution, nothing is launched, but the flag still stays set.
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    mLocationSettingReqShown = true
                    if (status.resolution != null) {
                        val intentSender = status.resolution!!.intentSender
                        val request = IntentSenderRequest.Builder(intentSender).build()
                        mapStartIntentSenderForResult.launch(request)
                    }
                } catch (ne: NullPointerException) {
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(),
                        AppLog.getLineNumber(), ne)
                } catch (ie: IllegalStateException) {
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(),
                        AppLog.getLineNumber(), ie)
                }
            }
        }
    }
}
