package com.obrelia.mplframework.fuelfinder.view.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mpl.analytics.AnalyticsTracker
import com.obrelia.mpl.common.config.ConfigManager
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.activity.MplLocationIdentifyActivity
import com.obrelia.mplframework.activity.MplQRCodeScanActivity
import com.obrelia.mplframework.adapter.PlaceAutocompleteAdapter
import com.obrelia.mplframework.config.Config
import com.obrelia.mplframework.controller.MplFuelFinderFragmentController
import com.obrelia.mplframework.enums.CommonEnums
import com.obrelia.mplframework.fragments.BaseFragment
import com.obrelia.mplframework.fuelfinder.listeners.IFuelFinderServiceListener
import com.obrelia.mplframework.fuelfinder.listeners.IOnStationDetails
import com.obrelia.mplframework.fuelfinder.model.FuelStationClusterItem
import com.obrelia.mplframework.fuelfinder.model.ResponseData
import com.obrelia.mplframework.fuelfinder.model.StationList
import com.obrelia.mplframework.fuelfinder.model.Stations
import com.obrelia.mplframework.fuelfinder.view.activity.MplFuelStationDetailsActivity
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelGradeAdapter
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelStationAdapter
import com.obrelia.mplframework.fuelfinder.view.manager.FuelGradeManager
import com.obrelia.mplframework.fuelfinder.viewmodel.MplFuelFinderViewModel
import com.obrelia.mplframework.listeners.OnGeocodeFetchedListener
import com.obrelia.mplframework.model.customerdetails.CommonResponse
import com.obrelia.mplframework.model.fuelfinder.ServicesFacilitiesFilterModel
import com.obrelia.mplframework.model.fuelfinder.StationSectionTitle
import com.obrelia.mplframework.utils.AppFlagHolder
import com.obrelia.mplframework.utils.CommonUtils
import com.obrelia.mplframework.utils.DialogUtils
import com.obrelia.mplframework.utils.GsonUtil
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.ProximityObserver
import com.obrelia.mplframework.utils.Utility
import com.obrelia.mplframework.widget.mapcluster.Cluster
import com.obrelia.mplframework.widget.mapcluster.ClusterManager
import com.obrelia.mplframework.widget.mapcluster.IconGenerator
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import java.io.IOException
import java.util.Locale
import java.util.Objects
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * This class is used to display fuel finder details view
 */
/**
 * Fragment provides Stations list along with Stations location displayed on google maps by providing
 * appropriate options filter to user
 */
class MplFuelFinderFragment : BaseFragment(), View.OnClickListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMyLocationButtonClickListener, FuelStationAdapter.FuelStationItemClickListener,
        GoogleMap.OnMapClickListener, IFuelFinderServiceListener, IOnStationDetails, OnGeocodeFetchedListener,
        FuelGradeAdapter.OnItemClickListener, PlaceAutocompleteAdapter.OnNoResultListener,
        View.OnTouchListener, View.OnFocusChangeListener, LocationListener,
        LocationSource.OnLocationChangedListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>, android.location.LocationListener,
        OnMapReadyCallback {


    /**
     * Child map fragment found in onCreateView; onDestroyView, onLowMemory and onResume forward
     * lifecycle calls to it with !!, so it must be present in the layout.
     */
    private var mapView: SupportMapFragment? = null
    /**
     * True after showMapDefaultView (map fills the screen, list hidden) and false after the
     * view-stations button; onMapReady enables all gestures only while it is false.
     */
    private var mapFullView = false
    /**
     * The list currently displayed; buildStationList resets it to baseStationList and may swap in
     * favourites. Plain map markers store their position in this list as the snippet, and
     * onMarkerClick reads that index back, so markers and this list must stay in step.
     */
    private var stationList: List<StationList>? = null
    /**
     * Created empty in onCreateView; buildStationList clears it and fills it with the stations
     * whose isPreferred flag is set.
     */
    private var favouriteStationList: MutableList<StationList>? = null
    /**
     * Recreated in publishLocationUpdates whenever a request is allowed; it is bound to
     * fuelStationList, which buildStationList refills in place.
     */
    private var fuelStationAdapter: FuelStationAdapter? = null
    private lateinit var btnMobilePay: Button
    /**
     * The four pin descriptors (favourite or not, mobile pay or not) are loaded in onMapReady and
     * used by pushMarkersToMap and the cluster icon generator; before the map is ready they are
     * null and the !! reads there would throw.
     */
    var favMarkerWithWifi: BitmapDescriptor? = null
        private set
    var markerWithWifi: BitmapDescriptor? = null
        private set
    var markerWithoutWifi: BitmapDescriptor? = null
        private set
    var favMarkerWithoutWifi: BitmapDescriptor? = null
        private set
    private lateinit var editSearch: AutoCompleteTextView
    private lateinit var closeImg: ImageView
    private var favouriteImg: ImageView? = null

    /**
     * Set in onActivityCreated; onConnected, onResume, onStop and onDestroy use it for platform
     * location updates.
     */
    private var locationManager: LocationManager? = null

    /**
     * Category of the chosen fuel grade. For Germany, Norway and Bene products it is appended to
     * the search text sent with every station request; with no saved grade it holds the string of
     * CommonEnums.none.
     */
    private var selectedPremiumFilter: String? = null
    /**
     * Set in onAttach and cleared in onDetach; the UI helpers that style buttons skip their work
     * while it is null.
     */
    private var mContext: Context? = null
    /**
     * Created in onCreateView and set to null in onDestroyView, so callbacks that use it with !!
     * after the view is gone would throw.
     */
    private var mplFuelFinderFragmentController: MplFuelFinderFragmentController? = null
    private var fuelFinderViewModel: MplFuelFinderViewModel? = null
    /**
     * Holds the alert shown for a 400 failure on the location-identify screen; it is dismissed
     * when the device goes offline or the error LiveData fires.
     */
    private var mDialog: AlertDialog? = null

    /**
     * Recreated in buildStationList and again in handleMapClustering, so the manager that finally
     * receives the items is the one built by handleMapClustering.
     */
    private var clusterManager: ClusterManager<FuelStationClusterItem>? = null
    /**
     * Cluster items gathered by buildStationList; every request path clears it first so stale
     * items from the previous area are not shown.
     */
    private var clusterItems: MutableList<FuelStationClusterItem>? = null
    /**
     * Bounds of everything plotted in the current pass. publishLocationUpdates creates a new one
     * per request and setMapBound reads it.
     */
    private var builder: LatLngBounds.Builder? = null
    private var placesClient: PlacesClient? = null
    private lateinit var placeAutocompleteAdapter: PlaceAutocompleteAdapter
    private lateinit var btnCurrentLocation: ImageButton
    private lateinit var txtNoStationsMsg: TextView
    private lateinit var rvStations: RecyclerView
    private lateinit var llMsgContainer: LinearLayout
    private lateinit var btnAllStations: Button
    private lateinit var btnViewStations: Button
    private lateinit var rlListHolder: RelativeLayout
    private lateinit var supremeFilterRV: RecyclerView
    private lateinit var supremeFilterRVLayout: ViewGroup
    private lateinit var supremeFilterTV: TextView
    private lateinit var filterCountTV: TextView
    private lateinit var supremeFilterHeaderLayout: ViewGroup
    private lateinit var blankView: LinearLayout
    private var fuelGradeAdapter: FuelGradeAdapter? = null
    private lateinit var linkEnableGps: TextView
    /**
     * The latest sorted list from the service; every buildStationList pass starts from it.
     */
    private var baseStationList: List<StationList>? = null
    /**
     * Mixed rows of StationSectionTitle and StationList. The adapter shares this very list, so
     * clearing and refilling it followed by notifyDataSetChanged updates the screen, and the
     * positions passed to onStationClick and onDirectionClick index it.
     */
    private val fuelStationList = ArrayList<Any>()

    var fromProfileScreen: Boolean = false
        private set
    /**
     * Fuel grade options shown in the grade picker; an item is marked selected when the user taps
     * it.
     */
    private val supremeFilter = ArrayList<ServicesFacilitiesFilterModel>()
    private var mPlayServiceRequestCode: Int = 0
    /**
     * The user's position as stored by setMyLocation, possibly replaced by a saved debug site.
     */
    private var mMyLocation: Location? = null
    /**
     * Set when a place search succeeds; it lets publishLocationUpdates request stations even while
     * the station filter is applied. It is cleared when a null location is published.
     */
    private var itemTappedFromSearchList = false
    /**
     * Set by cameraChangeListener; while true pushCurrentSearchedLocation does not move the
     * camera, so a search started by panning keeps the user's view. A place pick clears it.
     */
    private var fromCameraChange = false
    /**
     * Set when the favourite star is tapped so the no-saved-stations popup appears at most once
     * per tap; every path that shows the popup clears it first.
     */
    private var isShowDialog = false
    /**
     * Place text used in the no-station message, e.g. "no stations near <name>".
     */
    private var searchedPlaceName: String? = null
    private var mplBaseActivity: MplBaseActivity? = null
    /**
     * Last position passed to publishMyLocation; it feeds distance calculation, directions and the
     * details screen.
     */
    private var myLocation: Location? = null

    /**
     * FuelFinderMap Related Objects
     */
    private var map: GoogleMap? = null

    /**
     * GoogleApi client reference
     */
    private var mGoogleApiClient: GoogleApiClient? = null

    /**
     * Represents a geographical location.
     */
    private var mLocation: Location? = null

    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    private var mLocationRequest: LocationRequest? = null
    /**
     * Stores the types of location services the client is interested in using. Used for checking
     * settings to determine if the device has optimal location settings.
     */
    private var mLocationSettingsRequest: LocationSettingsRequest? = null

    /**
     * Tracks the status of the location updates request.
     */
    private var mRequestingLocationUpdates: Boolean = false

    /**
     * Canonical location object to track in all services and calls in android app.
     */
    private var mCurrentBestLocation: Location? = null
    /**
     * Where the last search or camera move pointed. cameraChangeListener compares the new centre
     * with it, and handleLocationUpdate prefers it over a fresh device fix.
     */
    private var mSearchedLocation: Location? = null
    val searchedLocation: Location?
        get() = mSearchedLocation
    /**
     * Last non-null location published; pushCurrentSearchedLocation recentres on it and
     * publishLocationUpdates copies it into previousLocation.
     */
    private var publishedLocation: Location? = null
    /**
     * Set when the settings resolution dialog is launched; the next checkLocationSettings call
     * then clears it and runs the check again unless the session has expired.
     */
    private var mLocationSettingReqShown: Boolean = false
    /**
     * Set when the user cancels the settings dialog; onResume then tries startLocationUpdates once
     * and clears it.
     */
    private var gpsDisabled: Boolean = false

    /**
     * Fields used for the logic of map
     */
    private var moveCamera = true
    /**
     * publishMyLocation draws the current-location marker or hands cluster items to the manager
     * only while this is true; onPause and the current-location button turn it off.
     */
    private var canClearMap = true

    /**
     * Favourite mode: buildStationList narrows the list to preferred stations and the flag is sent
     * with each request.
     */
    private var isFavouriteBtnEnable = false

    private var isFilterApplied = false
    /**
     * Set by the current-location button and by a place pick; the next buildStationList then
     * centres the camera on the plotted stations once through setMapBound, which clears it.
     */
    private var mapBound = false
    /**
     * Set by the first non-null publishLocationUpdates; timeoutForLocationWaiting checks it one
     * second after start-up.
     */
    private var gotLocation: Boolean = false
    /**
     * True when at least one station in the latest list accepts mobile pay; mobilePayOption shows
     * the no-station message when it is false.
     */
    private var canShowMobilePayStations = false

    /**
     * boolean flag to indicate whether user invoke location update.
     */
    private var canCheckForLocationChange: Boolean = false
    /**
     * Centre of the latest search. cameraChangeListener measures camera moves against it and
     * updateStations re-runs the search there.
     */
    private var sourceLocation: Location? = null
    /**
     * Location of the last request pass; a move of more than 50 m from it is needed before another
     * request, and setting it to null forces the next one.
     */
    private var previousLocation: Location? = null
    /**
     * Selected tab: true lists every station with a mobile pay section on top, false lists mobile
     * pay stations only.
     */
    private var allStations: Boolean = false
    /**
     * Gate for new requests. The no-filter path in publishLocationUpdates sets it false when it
     * sends a request; results, failures, camera moves, the current-location button and the GPS
     * message set it true again.
     */
    private var canRequest: Boolean = true

    private val apiAvailability = GoogleApiAvailability.getInstance()

    /**
     * Launches the resolution intent from a RESOLUTION_REQUIRED settings check;
     * mapStartIntentSenderForResult handles the answer.
     */
    private val mapStartIntentSenderForResult: ActivityResultLauncher<IntentSenderRequest> =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                mapStartIntentSenderForResult(this, result)
            }

    /**
     * Starts a new search when the user pans far enough. It detaches itself at the start of each
     * call, and the early return leaves it detached until pushCurrentSearchedLocation,
     * showMapDefaultView, setMapBound or publishMyLocation attaches it again.
     */
    private val cameraChangeListener = object : GoogleMap.OnCameraChangeListener {
        override fun onCameraChange(cameraPosition: CameraPosition) {
            fromCameraChange = true
            map?.setOnCameraChangeListener(null)
            searchedPlaceName = ""

            // The camera target at the time of the change, read from the map rather than from the
            // passed position.
            val center = map!!.cameraPosition.target

            // Ignore camera moves of less than 10 km from the last source location
            if (sourceLocation != null && mplFuelFinderFragmentController!!.distance(sourceLocation!!.latitude, sourceLocation!!.longitude, center.latitude, center.longitude) < 10 * 1000)
                return

            // The first camera change ever seen creates sourceLocation, so that change always
            // passes the 10 km test.
            if (sourceLocation == null)
                sourceLocation = Location("")

            sourceLocation!!.latitude = center.latitude
            sourceLocation!!.longitude = center.longitude

            // This local Location, not the field of the same name, carries the camera centre with
            // a current timestamp into publishLocationUpdates.
            val mCurrentBestLocation = Location("")
            mCurrentBestLocation.latitude = center.latitude
            mCurrentBestLocation.longitude = center.longitude
            mCurrentBestLocation.time = System.currentTimeMillis()

            // With a searched location set, a request is published only when both latitude and
            // longitude differ from it; otherwise the listener is put back and nothing is
            // requested.
            if (searchedLocation != null) {
                if (searchedLocation!!.latitude != mCurrentBestLocation.latitude
                        && searchedLocation!!.longitude != mCurrentBestLocation.longitude) {
                    canRequest = true
                    publishLocationUpdates(mCurrentBestLocation)
                } else {
                    map!!.setOnCameraChangeListener(this)
                }
            } else {
                canRequest = true
                publishLocationUpdates(mCurrentBestLocation)
            }
            // The camera centre becomes the searched location in every case, so the next change is
            // compared with it.
            setSearchedLocation(mCurrentBestLocation)
        }
    }

    /**
     * Autocomplete suggestion taps go to the companion helper, which fetches the picked place and
     * publishes its position.
     */
    private val mAutocompleteClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        autocompleteClickListener(this, parent, view, position, id)
    }

    /**
     * Answer to checkLocationSettings; checkStatus decides between starting updates and showing
     * the resolution dialog.
     */
    override fun onResult(locationSettingsResult: LocationSettingsResult) {
        val status = locationSettingsResult.status
        checkStatus(status)
    }

    /**
     * Helper method to setAllStationsOptions and view
     */
    private fun allStationsOptions() {
        fuelStationAdapter?.updateDivider(false)
        // The flag must be set before buildStationList, because the build reads it to add the
        // mobile pay section and to keep non mobile pay stations.
        allStations = true
        showAllStationsUI()
        buildStationList(false)
    }

    /**
     * Method used to build GoogleApi Object
     */
    private fun buildGoogleApiClient() {
        try {
            // Only the location services API is added; onStart connects the client and onPause and
            // the provider callbacks check isConnected. On failure the exception is logged and the
            // field keeps its previous value.
            mGoogleApiClient = GoogleApiClient.Builder(mplBaseActivity!!)
                    .addApi(LocationServices.API)
                    .build()
        } catch (e: Exception) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
        }

    }

    /**
     * Location setting request builder method
     */
    private fun buildLocationSettingsRequest() {
        try {
            // This local is a settings builder and is separate from the bounds builder field of
            // the same name.
            val builder = LocationSettingsRequest.Builder()
            // Needs mLocationRequest from createLocationRequest; if it is null the !! throws, the
            // catch logs it and mLocationSettingsRequest stays unset.
            builder.addLocationRequest(mLocationRequest!!)
            mLocationSettingsRequest = builder.build()
        } catch (e: Exception) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
        }

    }


    /**
     * Rebuilds the list rows and map pins for the current tab and the visible map region. It
     * clears the map, redraws the current-location marker, recentres, optionally narrows to
     * favourites, then walks the stations inside the visible bounds, adding rows and either
     * cluster items or markers. With isRetry false an empty result switches to the all-stations
     * tab once.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun buildStationList(isRetry: Boolean) {
        if (map != null) {
            // Clearing the map removes every marker including the current-location one, which is
            // why publishMyLocation runs right after.
            map!!.clear()
            clusterManager = ClusterManager<FuelStationClusterItem>(mContext!!, map!!)
            clusterManager!!.setMinClusterSize(2)
            clusterItems!!.clear()
        }

        publishMyLocation(getMyLocation())
        pushCurrentSearchedLocation()
        fuelStationList.clear()
        stationList = baseStationList

        // When no station is preferred, the full list stays in place and the no-saved-stations
        // popup is shown once for the tap that set isShowDialog.
        if (isFavouriteBtnEnable) {
            favouriteStationList!!.clear()
            createListWithFavoriteStation(stationList!!)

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
            // In the all-stations tab this turns true once the section headers are added, so from
            // then on every station passes the check below, including the one already shown under
            // the mobile pay header. In the mobile pay tab mobilePayIndex stays -1, so the first
            // clause lets every station through to the mobile pay check.
            var isAllStations = false
            for (index in 0 until length) {
                // Without an applied station filter every station is made eligible for the map
                // again.
                if (!FirstFuelApplication.getInstance().isApplyStationFilter) {
                    stationList!![index].isNotShowOnMap = false
                }

                // Bounds are read from the map projection on every pass, so only stations inside
                // the region visible right now are listed or plotted; until the map is handed
                // over there is no visible region and every station is listed.
                val bounds = map?.projection?.visibleRegion?.latLngBounds
                if (bounds == null || bounds.contains(
                        LatLng(
                            stationList!![index].latitude,
                            stationList!![index].longitude
                        )
                    )
                ) {
                    val station: StationList? = stationList!![index]
                    var isFirstIndex = false

                    // The grouping runs only when station 0 is inside the visible bounds; if it is
                    // off-screen, no section headers are added.
                    if (allStations && index == 0) {
                        val sectionTitle = StationSectionTitle()
                        sectionTitle.sectionTitle =
                            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.nearest_mobile_pay_station)

                        // Loop to add the MobilePay Stations on the top
                        var innerIndex = 0
                        var mobilePaySiteIds = ""
                        // The inner scan covers the whole list regardless of bounds and stops at
                        // the first mobile pay station, so at most one station is placed under the
                        // mobile pay header; the all-stations header is added whether or not one
                        // was found.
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

                    if ((mobilePayIndex != index || isAllStations) && station != null) {
                        // In the mobile pay tab, continue skips not only the row but also the map
                        // plotting below, so such stations never appear on the map.
                        if (!allStations && !station.hasMobilePay) {
                            continue
                        }
                        station.siteName = station.siteName
                        station.address = station.address
                        station.city = station.address!!.cityOrTown
                        // Missing day name, opening time and opening status become empty strings,
                        // so the adapter always receives non-null text.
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
                        // With clustering, items are collected and handed to the cluster manager
                        // after the loop; without it, each marker is added at once with the loop
                        // index as its snippet.
                        if (Config.fuelFinderMapHasClustering()) {
                            val addr = LatLng(station.latitude, station.longitude)
                            // The site id is the snippet; the cluster callbacks match it against
                            // siteId to find the station again.
                            val snippet = getClusterItemSnippet(station)!!
                            val item = FuelStationClusterItem(addr, snippet,
                                station.hasMobilePay,
                                station.isPreferred)
                            // Every clustered position widens the bounds that setMapBound later
                            // centres on.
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

        // An empty pass with isRetry false falls back to the all-stations tab when its button is
        // enabled, meaning the mobile pay tab was active. allStationsOptions disables that button
        // and rebuilds with isRetry false, so a second empty pass reaches showNoStationMsgView and
        // the fallback cannot repeat.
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
        canRequest = true // Once Result comes again make search request ok
        try {
            // setMapBound throws IllegalStateException when nothing was included in the bounds;
            // the catch here logs it.
            if (mapBound) setMapBound()
        } catch (e: Exception) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
        }

        // When cluster items exist, handleMapClustering builds a fresh manager and the items are
        // set on that one; otherwise it only rewires the map.
        if (Utility.isActivityNotFinishing(activity) && clusterManager != null && !clusterItems.isNullOrEmpty()) {
            handleMapClustering(map!!)
            clusterManager!!.setItems(clusterItems!!)
            return
        }
        map?.let { handleMapClustering(it) }
    }

    /**
     * Sends the station request for a point and search text. The answer arrives through the
     * LiveData observers registered in getStationListResponse. The user id and token are read from
     * preferences and must be present, as the !! calls require. Offline, any open dialog is
     * closed, the failure path clears the screen and an alert appears when the view model allows
     * popups.
     */
    private fun callStationListApi(lat: Double, lon: Double, searchText: String) {
        clusterItems!!.clear()
        if (Utility.isNetworkAvailable(mplBaseActivity)) {
            Utility.showProgressDialog(mplBaseActivity)
            val userIdStr = PreferenceUtil.instance().getStringParam("USER_ID")
            val authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")

            fuelFinderViewModel!!.getStationListFromService(userIdStr!!,
                authToken!!, lat, lon, searchText, isFavouriteBtnEnable)
        } else {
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

    /**
     * Registers this fragment with each enabled platform provider, with no minimum time and a 200
     * m minimum distance; onStop and onDestroy remove the registration and onResume repeats it.
     */
    @SuppressLint("MissingPermission")
    private fun checkForGPSandNetworkProvider() {
        // Checking GPS is enabled or not.
        if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                0L,
                SMALLEST_DISPLACEMENT_IN_METERS.toFloat(),
                this)
        }
        // Checking NETWORK provider is enabled or not.
        if (locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager!!.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                0L,
                SMALLEST_DISPLACEMENT_IN_METERS.toFloat(),
                this)
        }
    }

    /**
     * Stores the list, shares it with the host activity and makes it the displayed list. The loop
     * only ever sets canShowMobilePayStations to true; callers reset it to false beforehand.
     */
    private fun checkForMobilePayStations(baseStationList: List<StationList>?) {
        this.baseStationList = baseStationList
        mplBaseActivity!!.setBaseStationList(this.baseStationList)
        stationList = baseStationList
        llMsgContainer.visibility = View.GONE
        rvStations.visibility = View.VISIBLE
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
     * Records in preferences which mode the app is in: with neither location permission granted
     * the QR code mode is set, with at least one the geo location mode is set. IS_GEO_LOCATION_SET
     * is read again in onMapReady and publishLocationUpdates.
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

    /**
     * Builds the settings request on first use and asks the settings API whether location is
     * usable; the answer goes to onResult. After a resolution dialog the flag is cleared and the
     * method calls itself once, which then sends the check because the flag is now false; with an
     * expired session nothing is sent.
     */
    private fun checkLocationSettings() {
        if (mLocationSettingsRequest == null) {
            createLocationRequest()
            buildLocationSettingsRequest()
        }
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
     * For every build flavour except the one named in the check, a saved debug site replaces the
     * device position; with no saved site the device position is used as is.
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
        // SUCCESS starts fused updates; RESOLUTION_REQUIRED marks the dialog as shown and launches
        // it; any other code is ignored, so location simply never arrives.
        when (status.statusCode) {
            LocationSettingsStatusCodes.SUCCESS -> {
                startLocationUpdates()
                requestTimeOut()
            }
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

    /**
     * After success response of getStationList response this function will pass data as parameter
     * and get distance of each station
     *
     * @param data ResponseData
     */
    private fun computeDistancesOfFetchedList(data: ResponseData) {
        // Sets each station's distance from myLocation and sorts ascending, so distances 3.2, 0.8
        // and 1.5 become 0.8, 1.5 and 3.2. stationList points at the same list, so it sees the
        // sorted order too. The station-details callback then builds the screen; the distance
        // callback has an empty body.
        val stationListFromServer=
            data.stationsList
        val list = ArrayList<StationList>()
        for (list1 in stationListFromServer) {
            list1.distance = Utility.calculateDistance(myLocation, list1).toDouble()
            list.add(list1)
        }
        stationList = list
        list.sortWith(Comparator { stationList, t1 ->
            stationList.distance.compareTo(t1.distance)
        })
        onFuelFinderStationDetailsReceived(stationList)
        onFuelFinderDistanceDataReceived(stationList)
    }

    /**
     * Appends only; buildStationList clears favouriteStationList before calling it.
     */
    private fun createListWithFavoriteStation(list: List<StationList>) {
        for (list1 in list) {
            if (list1.isPreferred) {
                favouriteStationList!!.add(list1)
            }
        }
    }

    /**
     * Creates a new location request
     */
    private fun createLocationRequest() {
        try {
            // Fused request with a 15 minute interval, a 7.5 minute fastest interval, high
            // accuracy and a 200 m smallest displacement.
            mLocationRequest = LocationRequest()
            mLocationRequest?.interval = UPDATE_INTERVAL_IN_MILLISECONDS
            mLocationRequest?.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
            mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            mLocationRequest?.smallestDisplacement = SMALLEST_DISPLACEMENT_IN_METERS.toFloat()
        } catch (e: Exception) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
        }
    }

    /**
     * Enables my location, requesting the location permissions if they are missing
     */
    private fun enableMyLocation(askForPermission: Boolean) {

        // Without either location permission the method either asks for both (answer in
        // onRequestPermissionsResult with REQUEST_ALLOW_LOCATION) or records the denial and shows
        // the GPS message. With a permission it runs the settings-check chain that ends in
        // startLocationUpdates.
        if (ContextCompat.checkSelfPermission(mplBaseActivity!!, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                mplBaseActivity!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            if (askForPermission) {
                ActivityCompat.requestPermissions(
                    mplBaseActivity!!, arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    REQUEST_ALLOW_LOCATION
                )
            } else {
                PreferenceUtil.instance().saveBooleanParam("is_location_popup_shown", true)
                PreferenceUtil.instance().saveBooleanParam("IS_QR_CODE_SET", true)
                PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET", false)
                PreferenceUtil.instance().saveBooleanParam("IS_LOCATION_SHOWN", true)
                onPermissionDenied()
            }
        } else {
            createLocationRequest()
            buildLocationSettingsRequest()
            checkLocationSettings()
        }
    }

    /**
     * this function is used to track fuelfinder is entering geofence
     */
    private fun enteringGeofence() {
        // Both geofence helpers publish an Intent whose "entering" extra says whether a provider
        // came on or went off; ProximityObserver passes it on to its listeners.
        val intent = Intent()
        intent.putExtra("entering", true)
        ProximityObserver.getInstance().updateValue(intent)
    }

    /**
     * this function is used to track fuelfinder is exiting geofence
     */
    private fun exitingGeofence() {
        val intent = Intent()
        intent.putExtra("entering", false)
        ProximityObserver.getInstance().updateValue(intent)
    }

    /**
     * Returns the site id of the station, used as the cluster item snippet
     */
    private fun getClusterItemSnippet(clusterItem: StationList): String? {
        return clusterItem.siteId
    }

    /**
     * Camera target as a timestamped Location; the map must be ready because of the !!.
     */
    private fun getLatLang(googleMap: GoogleMap?): Location {
        val latLng = googleMap!!.cameraPosition.target
        val location = Location("")
        location.latitude = latLng.latitude
        location.longitude = latLng.longitude
        location.time = System.currentTimeMillis()
        return location
    }

    /**
     * Returns the current value of mMyLocation
     *
     * @return the user's location, or null
     */
    private fun getMyLocation(): Location? {
        // Null until setMyLocation has run, which happens on the first device fix or on
        // onConnected.
        return mMyLocation
    }

    /**
     *This function is used to live data listeners and its response.
     */
    private fun getStationListResponse() {
        // These observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed.
        fuelFinderViewModel!!.getSuccessResponseLiveData().observe(viewLifecycleOwner, Observer<ResponseData> {
            // A successful response is sorted by distance first and then displayed.
            computeDistancesOfFetchedList(it)
        })

        // A failure response has its error body parsed for analytics and messages, then the list,
        // distances and screen are cleared through the empty-list path.
        fuelFinderViewModel!!.getFailureResponseLiveData().observe(viewLifecycleOwner, Observer<Response<Stations>> {
            handleStationListFailureResponse(it)
            onStationListReceived(null)
            onDistanceDataReceived(null)
            onFuelFinderRequestFailure()
        })

        fuelFinderViewModel!!.getErrorCodeResponseLiveData().observe(viewLifecycleOwner, Observer<Response<Stations>> {
            // Such a response carries a body; the alert shows that body's message. An error body,
            // when there is one, is read only for the analytics below.
            if (it?.body() != null) {
                // The alert shows the message from the body; errorBody() may be null here, in
                // which case the parse yields nothing and only the alert remains.
                val stations = it.body()
                try {
                    val commonResponse = GsonUtil.fromJson(it.errorBody()?.string(), CommonResponse::class.java)
                    commonResponse?.let {
                        if (!TextUtils.isEmpty(it.statusCode) && !TextUtils.isEmpty(it.message)) {
                            AnalyticsTracker.get().logUCOMErrorEvents(it.getuComstatusCode(), it.statusCode, it.message)
                            if (Utility.isProductTypeBene()) {
                                CommonUtils.uComErrorMwise(
                                    mContext, MWiseTask.getUCOMErrorEventName(it.getuComstatusCode()),
                                    it.getuComstatusCode(), it.statusCode, it.message
                                )
                            }
                        }
                    }
                    Utility.showAlertMessage(mContext, stations!!.message)
                } catch (e1: IOException) {
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e1)
                }
            }
        })
        // This observer closes any open dialog before reporting the failure.
        fuelFinderViewModel!!.getErrorResponseLiveData().observe(viewLifecycleOwner, Observer {
            // Offline requests take the same dismiss-then-clear steps in callStationListApi.
            if (mDialog != null) {
                if (mDialog!!.isShowing) {
                    mDialog!!.dismiss()
                }
            }
            onFuelFinderRequestFailure()
        })

    }

    /**
     * Moves to the user's location and publishes it as the searched location
     */
    private fun goToMyLocation() {
        // moveCamera makes publishMyLocation recentre, canRequest lets the request through and a
        // null previousLocation defeats the 50 m rule, so a fresh search is sent. Without a known
        // location nothing happens.
        val myLocation = getMyLocation()
        if (myLocation != null) {
            moveCamera =true
            canRequest = true
            publishMyLocation(getMyLocation())
            setSearchedLocation(getMyLocation())
            previousLocation = null
            publishLocationUpdates(getMyLocation())
        }
    }

    /**
     * Handles an updated location
     */
    private fun handleLocationUpdate() {
        // The controller decides whether the new fix beats mCurrentBestLocation. When it does, a
        // searched location still takes precedence, and the location is published only when no
        // filter is selected. When it does not, the outside-UK popup is requested.
        try {
            if (mLocation == null) {
                return
            }
            if (mplFuelFinderFragmentController != null && mplFuelFinderFragmentController!!.isBetterLocation(
                    mLocation!!, mCurrentBestLocation
                )
            ) {
                mCurrentBestLocation = mLocation
                if (mSearchedLocation != null) {
                    mCurrentBestLocation = mSearchedLocation
                }
                if (FirstFuelApplication.getInstance().isNoFilterSelected) {
                    publishLocationUpdates(mCurrentBestLocation)
                } else {
                    FirstFuelApplication.getInstance().isNoFilterSelected = false
                }
            } else {
                FirstFuelApplication.getInstance().showOutsideUkPopUp()
            }
        } catch (e: NullPointerException) {
            AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
        }
    }


    /**
     * To handle map updates by clustering points and zoom camera position etc.
     */
    private fun handleMapClustering(map: GoogleMap) {
        // Replaces the cluster manager and, only when stations are loaded, wires camera-idle
        // reclustering, click callbacks and icons. With an empty list the new manager has none of
        // these.
        var iconGenerator: IconGenerator<FuelStationClusterItem>? = null
        val context = mContext ?: return
        clusterManager = ClusterManager(context, map)
        clusterManager!!.setMinClusterSize(2)
        if(stationList != null && !(stationList?.isEmpty() as Boolean)) {
            map.setOnCameraIdleListener(clusterManager)

            clusterManager!!.setCallbacks(object : ClusterManager.Callbacks<FuelStationClusterItem> {
                /** To handle map cluster item click event */
                override fun onClusterItemClick(clusterItem: FuelStationClusterItem): Boolean {
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "onClusterItemClick")
                    try {
                        clusterItem.snippet
                        var storeDetails: StationList? = null
                        // The loop has no break, so the last station with a matching site id wins;
                        // with no match the details screen receives null.
                        for (site in stationList?.indices!!) {
                            if (stationList!![site].siteId.equals(clusterItem.snippet)) {
                                storeDetails = stationList!![site]
                            }
                        }
                        val intent = Intent(mContext, MplFuelStationDetailsActivity::class.java)
                        intent.putExtra("site_data", storeDetails)
                        intent.putExtra("FROM_PROFILE_SCREEN", fromProfileScreen)
                        if (myLocation != null) {
                            intent.putExtra("my_location", myLocation)
                        }
                        // Request code 123; on return onActivityResult rebuilds the list.
                        startActivityForResult(intent, 123)
                        mplBaseActivity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    } catch (e: Exception) {
                        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
                    }
                    return false
                }

                /** To handle map cluster click event */
                override fun onClusterClick(): Boolean {
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "onClusterClick")
                    // Zoom above 6.5 steps in by 1 level, otherwise by 3: zoom 5 becomes 8, zoom
                    // 10 becomes 11. The delayed rebuild then lists the stations in the new
                    // visible region.
                    if (this@MplFuelFinderFragment.map!!.cameraPosition.zoom > 6.5) {
                        this@MplFuelFinderFragment.map!!.moveCamera(CameraUpdateFactory.zoomTo(this@MplFuelFinderFragment.map!!.cameraPosition.zoom + 1))
                    } else {
                        this@MplFuelFinderFragment.map!!.moveCamera(CameraUpdateFactory.zoomTo(this@MplFuelFinderFragment.map!!.cameraPosition.zoom + 3))
                    }
                    fetchMapBoundsHandler()
                    return false
                }
            })

            iconGenerator = object : IconGenerator<FuelStationClusterItem>() {
                /** To pick the pin icon of a single station */
                override fun getClusterItemIcon(clusterItem: FuelStationClusterItem): BitmapDescriptor {
                    // Products other than Germany and Bene use the four preloaded descriptors.
                    // Germany and Bene look the station up by trimmed site id: any match counts in
                    // the all-stations tab, only a mobile pay match in the mobile pay tab, and
                    // with no match a blank StationList goes to the controller.
                    return if (!Utility.isProductTypeGermany() && !Utility.isProductTypeBene()) {
                        if (clusterItem.isPreferred) {
                            (if (clusterItem.hasMobilePay) favMarkerWithWifi else favMarkerWithoutWifi)!!
                        } else {
                            (if (clusterItem.hasMobilePay) markerWithWifi else markerWithoutWifi)!!
                        }
                    } else {
                        var sites = StationList()
                        //When station list loaded correctly proceed to show pins description else show default icon region
                        if (stationList != null && (stationList?.size)!! > 0) {
                            //Forloop to get selected picked station
                            for (site in (stationList as MutableList<StationList>)) {
                                //This region to handle single and multiple pins scenario
                                val siteMatches = site.siteId?.trim().equals(clusterItem.snippet!!.trim { it <= ' ' }.toString())
                                if (allStations && siteMatches || (siteMatches && site.hasMobilePay)) {
                                    sites = site
                                    break
                                }
                            }
                            return mplFuelFinderFragmentController!!.showMarkerBasedOnType(activity!!, sites, clusterItem)!!
                        }
                        /** This region to show the default pin */
                        mplFuelFinderFragmentController!!.getDefaultIcon("", clusterItem)
                    }
                }

                /** To show map custom cluster items with multiple stations count  */
                @SuppressLint("SetTextI18n", "InflateParams")
                override fun getClusterIcon(cluster: Cluster<FuelStationClusterItem>): BitmapDescriptor {
                    // The count text is the number of items in the cluster, e.g. a cluster of 7
                    // shows "7".
                    val marker = LayoutInflater.from(mContext).inflate(R.layout.map_cluster_lyt, null)
                    val clusterCount = marker.findViewById<TextView>(R.id.cluster_items_count_txt)
                    clusterCount?.text = "" + cluster.items.size
                    return Utility.getMarkerFromView(marker)
                }
            }

            clusterManager!!.setIconGenerator(iconGenerator)
        }
    }


    /**
     * Reads the error body into CommonResponse and logs analytics when both status code and
     * message are present. Codes other than "400" go to the generic handler. A "400" on the
     * location-identify screen maps the message to a local text and shows a dialog whose OK opens
     * QR scanning and closes the activity. A 403 also logs the request URL.
     */
    private fun handleStationListFailureResponse(response: Response<Stations>) {
        try {
            if (response.errorBody() != null) {
                val responseBody: ResponseBody = response.errorBody()!!
                val commonObject = GsonUtil.fromJson(responseBody.string(), CommonResponse::class.java)
                if (commonObject != null && !TextUtils.isEmpty(commonObject.statusCode) && !TextUtils.isEmpty(commonObject.message)) {
                    AnalyticsTracker.get().logUCOMErrorEvents(commonObject.getuComstatusCode(), commonObject.statusCode, commonObject.message)
                    if (Utility.isProductTypeBene()) {
                        CommonUtils.uComErrorMwise(mplBaseActivity, MWiseTask.getUCOMErrorEventName(commonObject.getuComstatusCode()),
                                commonObject.getuComstatusCode(), commonObject.statusCode,
                                commonObject.message)
                    }
                    if (!TextUtils.isEmpty(commonObject.statusCode) && "400" != commonObject.statusCode) {
                        Utility.errorMessageHandler(mContext, commonObject)
                    } else if (!TextUtils.isEmpty(commonObject.message) && mContext is MplLocationIdentifyActivity) {
                        var errorMessage: String = commonObject.message!!
                        // Matching is by substring: "failed to connect to" gives the network text,
                        // "Gateway Timeout" and "Endpoint request timed out" the timeout text, and
                        // "Not Found" the bad-request text. A message equal to the
                        // network_error_prompt4 text opens the downtime screen instead.
                        if (errorMessage.contains("failed to connect to", false) || errorMessage.contains("Failed to connect to", false)) {
                            errorMessage = `$InternalALPlugin`.getStringNoDefaultValue(mplBaseActivity!!, R.string.network_error_prompt1)
                        } else if (errorMessage.contains("Gateway Timeout", false)) {
                            errorMessage = `$InternalALPlugin`.getStringNoDefaultValue(mplBaseActivity!!, R.string.gateway_timeout_common_msg)
                        } else if (errorMessage.contains("Not Found", false)) {
                            errorMessage = `$InternalALPlugin`.getStringNoDefaultValue(mplBaseActivity!!, R.string.fuel_finder_bad_request_msg)
                        } else if (commonObject.statusCode != null) {
                            if (`$InternalALPlugin`.getStringNoDefaultValue(mplBaseActivity!!, R.string.network_error_prompt4).equals(commonObject.message, true)) {
                                FirstFuelApplication.getInstance().showServerDownTimeScreen(true, commonObject.message)
                            } else {
                                if (errorMessage.contains("Endpoint request timed out", false)) {
                                    errorMessage = `$InternalALPlugin`.getStringNoDefaultValue(mplBaseActivity!!, R.string.gateway_timeout_common_msg)
                                }
                            }
                        } else {
                            FirstFuelApplication.getInstance().showServerDownTimeScreen(true, commonObject.message)
                        }
                        // Returns to QR scanning with no_station_found set and finishes the
                        // current activity.
                        val listener = DialogInterface.OnClickListener { _, _ ->
                            val intent = Intent(mContext, MplQRCodeScanActivity::class.java)
                            intent.putExtra("no_station_found", true)
                            mplBaseActivity?.startActivity(intent)
                            mplBaseActivity?.finish()
                        }

                        if (commonObject.statusCode == "400") {
                            mDialog = DialogUtils.showAlert(mplBaseActivity, null, errorMessage, mplBaseActivity?.let { `$InternalALPlugin`.getStringNoDefaultValue(it, R.string.global_ok_btn_txt) },
                                    listener, null, null, R.style.alertDialogThemeCustom)
                        }
                    }
                }
                if (response.code() == 403) {
                    Utility.logEventOnForbidden(context, commonObject, response.raw().request.url.toString())
                }
            }
        } catch (e: Exception) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
        }
    }


    /**
     * Binds the views and sets listeners and adapters. The fuel grade header appears only for
     * Germany and Bene. It ends in the full-map view; at this point the map is usually not ready,
     * so only view visibility changes.
     */
    @SuppressLint("WrongConstant", "ClickableViewAccessibility")
    private fun initUI(view: View) {

        blankView = view.findViewById(R.id.mBlankView) as LinearLayout
        val ivFilterSetting = view.findViewById(R.id.header_right_btn) as ImageButton
        val back_btn = view.findViewById(R.id.header_back_btn) as ImageButton
        val tvFilter = view.findViewById(R.id.header_right_txt) as TextView?
        filterCountTV = view.findViewById(R.id.filter_count) as TextView

        rlListHolder = view.findViewById(R.id.rlListHolder) as RelativeLayout
        editSearch = view.findViewById(R.id.edtSearch) as AutoCompleteTextView

        favouriteImg = view.findViewById(R.id.favorate_img) as ImageView?

        closeImg = view.findViewById(R.id.close_img) as ImageView
        btnCurrentLocation = view.findViewById(R.id.btnCurrentLocation) as ImageButton

        val searchProgressDialog = view.findViewById(R.id.search_progress) as ProgressBar
        btnMobilePay = view.findViewById(R.id.btnMobilePay) as Button
        btnAllStations = view.findViewById(R.id.btnAllStations) as Button
        rvStations = view.findViewById(R.id.rvStations) as RecyclerView
        txtNoStationsMsg = view.findViewById(R.id.txtNoStationsMsg) as TextView
        llMsgContainer = view.findViewById(R.id.llMsgContainer) as LinearLayout
        linkEnableGps = view.findViewById(R.id.linkEnableGps) as TextView
        btnViewStations = view.findViewById(R.id.btnViewStations) as Button

        supremeFilterHeaderLayout = view.findViewById(R.id.supremeFilterHeaderLayout) as ViewGroup
        supremeFilterRV = view.findViewById(R.id.supremeFilterRV) as RecyclerView
        supremeFilterRVLayout = view.findViewById(R.id.supremeFilterRVLayout) as ViewGroup
        supremeFilterTV = view.findViewById(R.id.supremeFilterTV) as TextView

        //-----------------------------------Sydalio texts------------------------------------
        ivFilterSetting.setContentDescription(`$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.fuel_finder_filter_btn_txt))
        //-------------------------------------------------------------------------------------
        ivFilterSetting.setOnClickListener(this)
        back_btn.setOnClickListener(this)
        btnCurrentLocation.setOnClickListener(this)

        if (tvFilter != null) {
            tvFilter.setOnClickListener(this)
        }
        btnViewStations.setOnClickListener(this)
        linkEnableGps.setOnClickListener(this)
        closeImg.setOnClickListener(this)
        supremeFilterHeaderLayout.setOnClickListener(this)


        closeImg.visibility = View.INVISIBLE
        // Suggestion taps go through mAutocompleteClickListener to the place fetch.
        editSearch.onItemClickListener = mAutocompleteClickListener

        placeAutocompleteAdapter = PlaceAutocompleteAdapter(activity, searchProgressDialog)

        placeAutocompleteAdapter.setmListener(this)
        editSearch.setAdapter(placeAutocompleteAdapter)

        supremeFilterRV.layoutManager = LinearLayoutManager(supremeFilterRV.context)
        back_btn.visibility = View.GONE
        if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            supremeFilterHeaderLayout.visibility = View.VISIBLE
            loadPremiumFilterDetails()
        } else {
            supremeFilterHeaderLayout.visibility = View.GONE
        }
        val mLayoutManager = LinearLayoutManager(this.mContext)
        mLayoutManager.orientation = OrientationHelper.VERTICAL
        rvStations.setLayoutManager(mLayoutManager)
        rvStations.setHasFixedSize(true)

        // On the search key, if suggestions are showing, the first suggestion is chosen by calling
        // the item click for position 0 with no view, and the typed text is put back. Returning
        // true consumes the key either way.
        editSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //Hiding keyboard from softkeyboard
                Utility.hideSoftKeyboard(activity)
                //getting the search value
                val temp = v.text.toString()
                if (temp != "") {
                    //check popup
                    if (editSearch.isPopupShowing) {
                        AppFlagHolder.getInstance().setOutsideUkPopUpShownInFragment(false)
                        editSearch.onItemClickListener.onItemClick(null, null, 0, 0)
                        editSearch.setText(temp)
                    }
                }
                return@setOnEditorActionListener true
            }
            false
        }


        editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The clear icon shows while the text has non-blank content; emptying the field brings
            // the favourite star back when the save-station feature flag is on.
            override fun afterTextChanged(s: Editable) {
                editSearch.isCursorVisible = true
                val value = s.toString()
                if (value.trim { it <= ' ' }.length > 0) {
                    closeImg.visibility = View.VISIBLE
                } else {
                    closeImg.visibility = View.INVISIBLE

                    if (ConfigManager.getBoolean("featureFlags", "saveStationEnabled", false)) {
                        favouriteImg?.visibility = View.VISIBLE
                    }
                }
            }
        })
        // publishLocationUpdates later replaces this touch listener with publishLocationTouch once
        // a location exists.
        editSearch.setOnTouchListener(this)
        editSearch.onFocusChangeListener = this

        if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway() || Utility.isProductTypeUk() || Utility.isProductTypeBene()) {
            showMapDefaultView()
        } else {
            showMapDefaultView()
        }
        if (ConfigManager.getBoolean("featureFlags", "saveStationEnabled", false)) {
            //Favourite module
            if (favouriteImg != null) {
                favouriteImg!!.setOnClickListener(this)
            }
        }

        mplFuelFinderFragmentController!!.handleKeyboardDisplay(this, view)
    }

    /**
     * Loads the fuel grade list. The literal string "null" marks no saved grade: then the full
     * list is shown with the default prompt. Otherwise the list is built with the saved grade
     * marked, selectedPremiumFilter takes that grade's category and the header shows its label.
     */
    private fun loadPremiumFilterDetails() {

        try {
            val data = PreferenceUtil.instance().getStringParam("default_fuel_grade")

            /*
                Load premium filter
             */
            if (data.equals("null")) {
                supremeFilter.addAll(FuelGradeManager.getFuelGradeList())
            } else {
                supremeFilter.clear()
                val fuelgradeList = FuelGradeManager.getSelectedFuelGradeList(data, FuelGradeManager.getFuelGradeList())
                supremeFilter.addAll(fuelgradeList)
            }

            if (supremeFilter != null && !supremeFilter.isEmpty()) {

                if (!data.equals("null")) {
                    //if premium filter checked
                    selectedPremiumFilter = Objects.requireNonNull(FuelGradeManager.getFuelGrade(data))!!.servicesFilterCategory
                    FuelGradeManager.setFuelGradeText(Objects.requireNonNull(FuelGradeManager.getFuelGrade(data))!!.servicesFilterKey, supremeFilterTV, supremeFilterRV, supremeFilterRVLayout)
                } else {
                    selectedPremiumFilter = CommonEnums.none.toString()
                    //------------------------Sydalio texts----------------------------------------------
                    FuelGradeManager.setFuelGradeDefaultText(`$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.select_Your_fuel_grade), supremeFilterTV, supremeFilterRV, supremeFilterRVLayout)
                }

                fuelGradeAdapter = FuelGradeAdapter(supremeFilterRV.context, supremeFilter, HashMap<String, Boolean>())
                supremeFilterRV.adapter = fuelGradeAdapter
                // The click listener is set through a static method, which is why onActivityResult
                // and updateStations register this fragment again.
                FuelGradeAdapter.setOnItemClickListener(this)

            }
        } catch (e: Exception) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)

        }

    }


    private fun animateCameraRecall() {
        Handler().postDelayed({ moveCamera = true }, 600)
    }

    /**
     * Switches to the mobile pay tab. If the latest list has no mobile pay station, the list is
     * hidden and a message shown, naming the searched place when there is one. reload is true from
     * the button, which turns off the all-stations fallback in buildStationList. From data
     * callbacks it is false, so a list with no visible mobile pay station ends up on the
     * all-stations tab.
     */
    private fun mobilePayOption(reload: Boolean) {
        fuelStationAdapter?.updateDivider(true)
        try {
            allStations = false
            showMobilePayEnabledUI()
            if (!canShowMobilePayStations) {
                canRequest = true
                rvStations.visibility = View.GONE
                if (llMsgContainer.visibility == View.GONE) {
                    if (searchedPlaceName != null && !TextUtils.isEmpty(searchedPlaceName)) {
                        txtNoStationsMsg.text = (String.format(Locale.getDefault(), `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.msg_no_station_for_postal), searchedPlaceName))
                    } else {
                        txtNoStationsMsg.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.station_split_subtitle1)
                    }
                    llMsgContainer.visibility = View.VISIBLE
                }
            }
            buildStationList(reload)
        } catch (e: Exception) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
        }
    }

    /**
     * Clears the map, redraws the current position, empties the displayed list and shows the
     * no-station message. stationList may be the same object as baseStationList, so clearing it
     * can empty the base list as well.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun noResultFound() {
        map?.clear()
        publishMyLocation(getMyLocation())
        pushCurrentSearchedLocation()
        (stationList as? MutableList<StationList>)?.clear()
        canRequest = true
        rvStations.visibility = View.GONE
        showNoStationMsgView()
        fuelStationAdapter?.notifyDataSetChanged()
        if (isAdded) {
            Utility.hideProgressDialog()
        }
        // The camera listener is attached again only once the map is ready.
        if (btnViewStations.visibility == View.VISIBLE) {
            map?.setOnCameraChangeListener(cameraChangeListener)
        }
    }

    /**
     * Shows the GPS-disabled message together with the link to enable it.
     */
    private fun onPermissionDenied() {
        Utility.hideProgressDialog()
        publishStatus(GPS_NOT_ENABLED)
    }

    /**
     * Go to searched or current location
     */
    private fun pushCurrentSearchedLocation() {
        // Recentres on the last published location at the default zoom unless the search came from
        // a camera move. The camera listener is detached before the move and returns 200 ms later
        // in full-map mode, so a change reported in that window is not handled.
        if (publishedLocation != null) {
            val lng = LatLng(publishedLocation!!.latitude, publishedLocation!!.longitude)
            map?.setOnCameraChangeListener(null)
            if (!fromCameraChange) {
                map?.moveCamera(CameraUpdateFactory.newLatLng(lng))
                map?.animateCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM_LEVEL))
            }
            if (btnViewStations.visibility == View.VISIBLE) {
                Handler().postDelayed({ map?.setOnCameraChangeListener(cameraChangeListener) }, 200)
            }
        }
    }

    /**
     * Publish all stations to map after getting response
     *
     * @param position    int
     * @param stationList StationList
     */
    private fun pushMarkersToMap(position: Int, stationList: StationList?) {
        // Adds one plain marker. Germany, Norway and Bene show a price pin when the first product
        // has a unit price, choosing the background by favourite and mobile pay; if building it
        // throws, a drawable pin is used instead. Other products use the preloaded descriptors.
        // Stations flagged isNotShowOnMap are skipped.
        var markerIcon: BitmapDescriptor?
        var showProduct: String?

        if (stationList!=null && !stationList.isNotShowOnMap) {
            val isFav = stationList.isPreferred
            markerIcon = if ((Utility.isProductTypeGermany() || Utility.isProductTypeNorway() || Utility.isProductTypeBene()) && stationList.productsDetails != null && !stationList.productsDetails!!.isEmpty() && !TextUtils.isEmpty(stationList.productsDetails!![0].unitPrice)) {
                try {
                    val price = stationList.productsDetails!![0].unitPrice
                    val view = mplFuelFinderFragmentController!!.getMarkerViewWithPrice()!!
                    val root = view.findViewById<ViewGroup>(R.id.mapMarkerRootView)
                    if (stationList.hasMobilePay) {
                        root.background = ContextCompat.getDrawable(view.context, if (isFav) R.drawable.favorate_marker_mobile_pay_price else R.drawable.marker_mobile_pay_price)
                    } else {
                        root.background = ContextCompat.getDrawable(view.context, if (isFav) R.drawable.favorate_marker_no_mobile_pay_price else R.drawable.marker_no_mobile_pay_price)
                    }
                    val txtPrice = view.findViewById<TextView>(R.id.markerPriceTV)
                    txtPrice.text = price
                    view.findViewById<TextView>(R.id.markerPriceSuffixTV).text = ""
                    if (price!!.contains(".")) {
                        // For a price such as "1.459" the split gives "1" and "459", so the check
                        // passes and the digit count below runs.
                        val isWholeNumberPrice = price.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray().isNotEmpty()
                        if (isWholeNumberPrice) {
                            // This is the number of digits after the point. For "1.459" it is 3,
                            // which is more than 2, so the main text becomes "1.45" and the suffix
                            // view shows "9". With two or fewer decimals the whole price stays.
                            val amountCurreny = price.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()[1].length
                            if (amountCurreny > 2) {
                                showProduct = price.substring(0, price.length - 1)
                                txtPrice.text = showProduct
                                val txtCurrencyAmount = view.findViewById<TextView>(R.id.markerPriceSuffixTV)
                                val subStringAmount = price.substring(price.length - 1)
                                txtCurrencyAmount.text = subStringAmount
                            }
                        }
                    }
                    // The last expression of the try is the marker icon taken from the inflated
                    // view.
                    Utility.getMarkerFromView(view)
                } catch (e: Exception) {
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
                    if (isFav) {
                        BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, if (stationList.hasMobilePay) R.drawable.favorate_marker_mobile_pay else R.drawable.favorate_marker_no_mobile_pay))
                    } else {
                        if (stationList.hasMobilePay) markerWithWifi else markerWithoutWifi
                    }
                }
            } else {
                if (isFav) {
                    if (stationList.hasMobilePay) favMarkerWithWifi else favMarkerWithoutWifi
                } else {
                    if (stationList.hasMobilePay) markerWithWifi else markerWithoutWifi
                }
            }
            val latLng = LatLng(stationList.latitude, stationList.longitude)

            // The snippet carries the index in stationList that onMarkerClick reads back.
            map!!.addMarker(MarkerOptions().icon(markerIcon).snippet("" + position).position(latLng))
            builder?.include(latLng)
        }
    }


    private fun requestTimeOut() {}

    /**
     * Centres on the middle of the plotted bounds at the default zoom rather than fitting them.
     * build() throws IllegalStateException when nothing was included, which the caller catches.
     * Panning then starts new searches only when the all-stations button is visible.
     */
    private fun setMapBound() {
        val bounds = builder!!.build()
        mapBound = false
        try {
            map!!.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    bounds.center,
                    DEFAULT_ZOOM_LEVEL
                )
            )
        }catch (pExp: IllegalStateException) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), pExp)
        }
        if (btnAllStations.visibility == View.VISIBLE) {
            map!!.setOnCameraChangeListener(cameraChangeListener)
        } else
            map?.setOnCameraChangeListener(null)

    }

    /**
     * Stores the position and draws it at once through publishMyLocation.
     */
    private fun setMyLocation(mMyLocation: Location?) {
        this.mMyLocation = mMyLocation
        publishMyLocation(mMyLocation)
    }

    /**
     * The active tab's button is disabled and styled as pressed; buildStationList's fallback reads
     * isEnabled to tell which tab is showing.
     */
    private fun showAllStationsUI() {
        if (mContext != null) {
            btnAllStations.isEnabled = false

            btnMobilePay.isEnabled = true

            btnMobilePay.setBackgroundDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.button_un_pressed))
            btnMobilePay.setTextColor(ContextCompat.getColor(mContext!!, R.color.colorLink))

            btnAllStations.setBackgroundDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.button_pressed))
            btnAllStations.setTextColor(ContextCompat.getColor(mContext!!, android.R.color.white))
        }
    }

    /**
     * Full-map mode: the list is hidden, the view-stations and current-location buttons are shown,
     * and once the map exists panning starts searches and zoom and scroll gestures are on.
     */
    private fun showMapDefaultView() {
        Utility.hideSoftKeyboard(activity)
        rlListHolder.visibility = View.GONE
        btnViewStations.visibility = View.VISIBLE
        val mMap = map
        if (mMap != null) {
            mMap.setOnCameraChangeListener(cameraChangeListener)
            mMap.setOnMapClickListener(this)
            mMap.uiSettings.isZoomGesturesEnabled = true
            mMap.uiSettings.isScrollGesturesEnabled = true
        }
        btnCurrentLocation.visibility = View.VISIBLE
        mapFullView = true
    }

    private fun showMobilePayEnabledUI() {
        if (mContext != null) {
            btnAllStations.isEnabled = true

            btnMobilePay.isEnabled = false

            btnAllStations.setBackgroundDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.button_un_pressed))
            btnAllStations.setTextColor(ContextCompat.getColor(mContext!!, R.color.colorLink))
            btnMobilePay.setBackgroundDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.button_pressed))
            btnMobilePay.setTextColor(ContextCompat.getColor(mContext!!, android.R.color.white))
        }
    }

    /**
     * OK turns favourite mode off everywhere: the star icon, the local flag and the shared flag.
     */
    private fun showNoFavouriteStationPopup() {
        DialogUtils.showAlert(
            activity,
            null,
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.no_saved_stations),
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.global_ok_btn_txt),
            DialogInterface.OnClickListener { dialog, which ->
                favouriteImg!!.setImageResource(R.drawable.star_unselected)
                isFavouriteBtnEnable = false
                AppFlagHolder.getInstance().setFavoriteStationEnabled(false)
                isShowDialog = false
            },
            null, null,
            R.style.alertDialogThemeCustom
        )
    }

    private fun showNoStationMsgView() {
        var linkView = linkEnableGps

        if (linkView.visibility == View.GONE) {
            linkView.visibility = View.GONE
        }

        // Strips leading and trailing whitespace and control characters from the search text
        val text = editSearch.text.toString()
        // Example: "  Leeds " gives start 2 and end 6, so the name is "Leeds"; an all-blank text
        // leaves an empty name and the generic message.
        var start = 0
        var end = text.length - 1
        var startIndexSet = false
        while (start <= end) {
            val indexToCheck: Int
            val trimChecked: Boolean

            indexToCheck = if (!startIndexSet) start else end
            trimChecked = text[indexToCheck] <= ' '

            if (startIndexSet) {
                if (!trimChecked) {
                    break
                } else {
                    end--
                }
            } else if (!trimChecked) {
                startIndexSet = true
            } else {
                start++
            }
        }

        searchedPlaceName = text.subSequence(start, end + 1).toString()
        // While the activity is finishing the text is left unchanged, but the message container is
        // still shown.
        if (!Utility.isActivityNotFinishing(activity)) {
            //nothing to do
        } else if (!TextUtils.isEmpty(searchedPlaceName)) {
            txtNoStationsMsg.text = String.format(
                Locale.getDefault(),
                `$InternalALPlugin`.getStringNoDefaultValue(
                    mplBaseActivity!!,
                    R.string.msg_no_station_for_postal
                ),
                searchedPlaceName
            )
        } else {
            txtNoStationsMsg.text = `$InternalALPlugin`.getStringNoDefaultValue(mplBaseActivity!!,R.string.station_split_subtitle1)
        }
        llMsgContainer.visibility = View.VISIBLE
    }

    /**
     * Requests fused updates only with a connected client, a LocationManager, and both fine and
     * coarse permission. The success callback sets mRequestingLocationUpdates, which onResume and
     * onProviderEnabled use to restart updates.
     */
    private fun startLocationUpdates() {
        val isLocGranted: Boolean
        val isCoarseLocGrated: Boolean
        if (mGoogleApiClient!!.isConnected && locationManager != null) {
            isLocGranted = ContextCompat.checkSelfPermission(mplBaseActivity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            isCoarseLocGrated = ContextCompat.checkSelfPermission(mplBaseActivity!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            if (isLocGranted && isCoarseLocGrated)
                LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient!!, mLocationRequest!!, this
                ).setResultCallback(object : ResultCallback<Status> {
                    override fun onResult(status: Status) {
                        mRequestingLocationUpdates = true
                    }
                })
        }
    }

    private fun stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient!!,
                this).setResultCallback { }
    }

    /**
     * One second after start-up, a missing location leads to publishLocationUpdates(null), which
     * shows the GPS message.
     */
    private fun timeoutForLocationWaiting() {
        Handler().postDelayed({
            if (!gotLocation) {
                publishLocationUpdates(null)
            }
        }, (1 * 1000).toLong())
    }

    fun fetchMapBoundsHandler() {
        // Defers the station list refresh by 200 ms on the current thread's looper, so it runs
        // after the current message finishes.
        Handler().postDelayed({ fetchMapBoundsHandlerAction(this) }, 200L)
    }

    /**
     * Shows the waiting-for-location dialog when online and starts the one-second timeout only
     * with both permissions. It then builds the API client (connected in onStart) and the
     * LocationManager, which onResume needs for platform updates.
     */
    @SuppressLint("ObsoleteSdkInt")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        allStations = false
        if (Utility.isNetworkAvailable(activity)) {
            Utility.showProgressDialog(mContext, `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.fuel_finder_waiting_for_location), null, false)
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                timeoutForLocationWaiting()
            }
        } else {
            Utility.showAlertMessage(mContext!!, `$InternalALPlugin`.getStringNoDefaultValue(mContext!!, R.string.network_error_prompt2))
        }
        mplBaseActivity!!.showOrHideFilterIcon(true)
        mCurrentBestLocation = null
        buildGoogleApiClient()

        locationManager = mplBaseActivity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Runs for any request code, including 123 from the details screen, and rebuilds the list once
     * a search point exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (fuelGradeAdapter != null) {
            FuelGradeAdapter.setOnItemClickListener(this)
        }
        if (sourceLocation != null) {
            buildStationList(false)
        }
    }

    /**
     * The host must be an MplBaseActivity; the cast throws otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mplBaseActivity = context as MplBaseActivity
        mplBaseActivity!!.forceUpgrade()
    }


    /**
     * Every click first clears the filter-canceled flag, so filters count again in the next
     * request.
     */
    override fun onClick(v: View) {
        FirstFuelApplication.getInstance().setFilterCanceled(false)
        val userId = PreferenceUtil.instance().getStringParam("USER_ID")
        val authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")
        when (v.id) {
            supremeFilterHeaderLayout.id -> {
                if (supremeFilterRVLayout.visibility == View.VISIBLE) {
                    supremeFilterRVLayout.visibility = View.GONE
                    supremeFilterRV.visibility = View.GONE
                } else {
                    supremeFilterRV.visibility = View.VISIBLE
                    supremeFilterRVLayout.visibility = View.VISIBLE
                    val inputManager = mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(supremeFilterRV.windowToken,0)
                }
            }
            // canClearMap is off while goToMyLocation runs, so no extra marker is drawn then.
            // mapBound makes the result recentre on the stations.
            R.id.btnCurrentLocation -> {
                isShowDialog = false
                canClearMap = false
                mapBound = true
                editSearch.setText("")
                searchedPlaceName = ""
                goToMyLocation()
                canClearMap = true
            }
            R.id.btnMobilePay -> {
                if (btnMobilePay.isEnabled) {
                    mobilePayOption(true)
                    CommonUtils.updateMWise("FuelFinderMobilePayEnabled", null)
                }
            }
            R.id.btnAllStations -> {
                if (btnAllStations.isEnabled) {
                    allStationsOptions()
                }
            }
            R.id.close_img -> {
                editSearch.setText("")

                editSearch.hint = `$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.station_subtitle1)

                closeImg.visibility = View.INVISIBLE
                if (ConfigManager.getBoolean("featureFlags", "saveStationEnabled", false)) {
                    favouriteImg!!.visibility = View.VISIBLE
                }
            }

            // With GPS on, the controller continues; otherwise the system location settings open.
            // canCheckForLocationChange makes onResume rerun the settings check on return.
            R.id.linkEnableGps -> {
                val manager = mContext!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                editSearch.setText("")
                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    mplFuelFinderFragmentController!!.onContinueButtonTapped(activity)
                } else {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                canCheckForLocationChange = true
            }
            R.id.btnViewStations -> {
                // Leaving full-map view removes the camera listener, restores the map click
                // listener and gestures, shows the list again and hides the current-location
                // button; the map calls are skipped while the map isn't ready.
                map?.setOnCameraChangeListener(null)
                btnViewStations.visibility = View.GONE
                map?.setOnMapClickListener(this)
                rlListHolder.visibility = View.VISIBLE
                map?.uiSettings?.setAllGesturesEnabled(true)
                btnCurrentLocation.visibility = View.INVISIBLE
                mapFullView = false
                CommonUtils.updateMWise("FuelFinderListStations", null)
            }

            // When turning favourites on with an empty search, location services off lead to the
            // settings check and missing permissions to a permission request. With a valid session
            // the favourites are then fetched at the camera centre. An expired session shows the
            // login dialog. When already on, the mode is turned off and the full list is fetched
            // at the camera centre. The star icon follows the flag.
            R.id.favorate_img -> {
                isShowDialog = true
                val query = editSearch.text.toString()
                if (!isFavouriteBtnEnable && TextUtils.isEmpty(query)
                    && !MplFuelFinderFragmentController.isLocationEnabled(mplBaseActivity!!)
                ) {
                    isShowDialog = false
                    checkLocationSettings()
                } else if (!isFavouriteBtnEnable && TextUtils.isEmpty(query) && (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                ) {
                    isShowDialog = false
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                        10
                    )
                } else if (!isFavouriteBtnEnable && !FirstFuelApplication.getInstance().isSessionExpired) {
                    isFavouriteBtnEnable = isFavouriteBtnEnable.not()
                    AppFlagHolder.getInstance().isFavoriteStationEnabled = isFavouriteBtnEnable
                    var latLang = getLatLang(map)
                    clusterItems!!.clear()
                    Utility.showProgressDialog(mplBaseActivity)
                    fuelFinderViewModel!!.fetchFavoriteStations(
                        userId!!,
                        authToken!!,
                        latLang.latitude,
                        latLang.longitude,
                        mplFuelFinderFragmentController!!.getSelectedFilter(selectedPremiumFilter),
                        isFavouriteBtnEnable
                    )
                } else if (FirstFuelApplication.getInstance().isSessionExpired) {
                    isShowDialog = false
                    mplFuelFinderFragmentController!!.showLoginDialogStayWithFuelFinder(mplBaseActivity!!)
                } else {
                    isFavouriteBtnEnable = false
                    AppFlagHolder.getInstance().isFavoriteStationEnabled = isFavouriteBtnEnable
                    editSearch.hint = `$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.station_subtitle1)
                    var latLang = getLatLang(map)
                    clusterItems!!.clear()
                    Utility.showProgressDialog(mplBaseActivity)
                    fuelFinderViewModel!!.fetchFavoriteStations(
                        userId!!,
                        authToken!!,
                        latLang.latitude,
                        latLang.longitude,
                        mplFuelFinderFragmentController!!.getSelectedFilter(selectedPremiumFilter),
                        isFavouriteBtnEnable
                    )
                }
                favouriteImg!!.setImageResource(if (isFavouriteBtnEnable) R.drawable.star_selected else R.drawable.star_unselected)
            }
        }
    }


    /**
     * Uses only the last known GPS fix; fused updates start later through the settings check.
     */
    @SuppressLint("MissingPermission")
    override fun onConnected(connectionHint: Bundle?) {
        mLocation = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        if (mLocation != null) {
            checkSavedDebugSiteAndSetupLocation(mLocation!!)
            handleLocationUpdate()
        }
    }

    override fun onConnectionSuspended(cause: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    /**
     * The order matters: the view model and controller must exist before initUI, which uses the
     * controller, and before getStationListResponse registers the observers. clusterItems and
     * favouriteStationList are created before any request can fill them.
     */
    @SuppressLint("InflateParams", "ObsoleteSdkInt")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mRootView = inflater.inflate(R.layout.fragment_mpl_fuel_finder, null, false)
        fuelFinderViewModel = ViewModelProvider(this).get(MplFuelFinderViewModel::class.java)
        mplFuelFinderFragmentController = MplFuelFinderFragmentController()
        if (arguments != null && requireArguments().containsKey("FROM_PROFILE_SCREEN")) {
            fromProfileScreen = requireArguments()
                .getBoolean("FROM_PROFILE_SCREEN", false)
            if (fromProfileScreen && FirstFuelApplication.getInstance().sdkConfig != null && FirstFuelApplication.getInstance().sdkConfig.ismIsTabBarEnabled()) {
                if (mplBaseActivity!!.bottomNavigationView != null) {
                    mplBaseActivity!!.bottomNavigationView
                        .selectedItemId = R.id.action_station
                }
            }
        }
        mplFuelFinderFragmentController!!.handleNotificationStatusBar(this)
        clusterItems = ArrayList()
        favouriteStationList = ArrayList()

        /*Step:1 Getting places client*/
        Places.initializeWithNewPlacesApiEnabled(FirstFuelApplication.getInstance(), "YOUR_PLACES_API_KEY")
        // The client is used by autocompleteClickListener to fetch the picked place.
        placesClient = Places.createClient(FirstFuelApplication.getInstance())
        mplBaseActivity?.setTitle(
            `$InternalALPlugin`.getStringNoDefaultValue(
                resources,
                R.string.firstfuel_fuel_finder
            )
        )
        mplBaseActivity?.setHeaderViewVisibility(true)
        // Each new view starts unfiltered: stored filter choices are cleared and the apply-filter
        // flag is off.
        FirstFuelApplication.getInstance().filterPref.clear()
        mplBaseActivity?.enableFilterLayout()
        FirstFuelApplication.getInstance().setApplyStationFilter(false)
        canClearMap = true
        initUI(mRootView!!)

        // getMapAsync calls onMapReady once the map exists, and that positions the camera.
        mapView = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapView?.getMapAsync(this)

        btnMobilePay.setOnClickListener(this)
        btnAllStations.setOnClickListener(this)

        // The string "null" marks a missing user id; the analytics events are sent only for a
        // known user.
        if (PreferenceUtil.instance().getStringParam("USER_ID") != "null") {
            AnalyticsTracker.get().stationFinderMenu()
            CommonUtils.updateMWise("FuelFinderStations", null)
        }
        getStationListResponse()
        return mRootView
    }

    override fun onDestroy() {
        try {
            // Removes platform updates; a missing LocationManager throws and is logged.
            locationManager!!.removeUpdates(this)
        } catch (e: Exception) {
            AppLog.printLog(
                "Exception",
                AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                e
            )
        }
        super.onDestroy()
    }


    override fun onDestroyView() {

        // The controller becomes null here, so later callbacks must not reach it.
        mapView!!.onDestroy()

        mplFuelFinderFragmentController = null
        // The filter icon is hidden while the activity lives on, so the next screen doesn't show it;
        // a new fuel finder (the station tab tapped again) has already shown it and keeps it.
        if (Utility.isActivityNotFinishing(mplBaseActivity) && mplBaseActivity!!.currentFrament !is MplFuelFinderFragment) {
            mplBaseActivity!!.showOrHideFilterIcon(false)
        }
        super.onDestroyView()
        if (isAdded) {
            val baseActivity = mplBaseActivity!!.currentFrament
            if (baseActivity is MplFuelFinderFragment) {
                Utility.hideProgressDialog()
            }
        }
    }

    // endregion
    override fun onDetach() {
        super.onDetach()
        // After this, helpers that check mContext skip their work.
        mContext = null
    }

    //region onDirectionClick method
    override fun onDirectionClick(position: Int) {
        // Positions index fuelStationList, so header rows are ignored. Norway opens a geo URI in a
        // chooser when an app can handle it. Other products pass the user's coordinates, or an
        // empty saddr when there are none, to the map chooser.
        if (fuelStationList[position] is StationList) {
            val stationList =
                fuelStationList[position] as StationList
            val (_, _, siteLatitude, siteLongitude) = stationList
            if (Utility.isProductTypeNorway()) {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$siteLatitude,$siteLongitude"))
                val activity = activity
                if (activity != null) {
                    val packageManager = activity.packageManager
                    if (packageManager != null) {
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(Intent.createChooser(intent, "      "))
                        }
                    }
                }
            } else {
                var currentSourceAddress = "saddr="
                if (myLocation != null) {
                    currentSourceAddress = "saddr=" + myLocation!!.latitude + ", " + myLocation!!.longitude
                }
                CommonUtils.showMapChooser(
                    this.mplBaseActivity, currentSourceAddress,
                    siteLatitude, siteLongitude
                )
            }
        }
    }
    //endregion

    //region onDistanceDataReceived method
    override fun onDistanceDataReceived(stationListDistance: List<StationList>?) {
        // Stores the distances list as the new base list; after detach nothing is stored.
        if (!isAdded) {
            return
        }
        try {
            baseStationList = stationListDistance
            linkEnableGps.visibility = View.GONE
        } catch (e: Exception) {
            AppLog.printLog(
                "Exception",
                AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                e
            )
        }
    }
    //endregion

    //region onFocusChange
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            editSearch.isCursorVisible = true // keeping the cursor visible
        }
    }
    //endregion

    //region onFuelFinderDistanceDataReceived method
    override fun onFuelFinderDistanceDataReceived(stationList: List<StationList>?) {}
    //endregion

    //region onFuelFinderRequestFailure method
    override fun onFuelFinderRequestFailure() {
        // canRequest is reset before the isAdded check, so a later location can still send a
        // request even if the fragment was detached.
        canRequest = true
        if (!isAdded) {
            return
        }
        Utility.hideProgressDialog()
        noResultFound()
    }
    //endregion

    //region onFuelFinderStationDetailsReceived
    /*
     * This call back is used to receive the station site list.
     * @param     : List of StationList
     * @return    : void
     */
    override fun onFuelFinderStationDetailsReceived(stationList: List<StationList>?) {
        // The base list is stored even when detached. The mobile pay flag is recomputed from the
        // new list and the mobile pay tab is built, which can fall back to all stations.
        baseStationList = stationList
        isFilterApplied = false
        if (!isAdded) {
            return
        }
        linkEnableGps.visibility = View.GONE
        Utility.hideProgressDialog()
        canShowMobilePayStations = false
        if (stationList != null && !stationList.isEmpty()) {
            checkForMobilePayStations(stationList)
        }
        mobilePayOption(false)

        FirstFuelApplication.getInstance().showOutsideUkPopUp()
    }
    //endregion

    //region onFuelFinderStationListReceived method
    override fun onFuelFinderStationListReceived(stationList: List<StationList>?) {}
    //endregion

    //region onGeocodeFetched method
    override fun onGeoCodeFetched() {
        // A fetched geocode reuses the last device fix, if any.
        handleLocationUpdate()
    }
    //endregion

    //region onLocationChanged listeners

    override fun onLocationChanged(location: Location) {
        // Both the fused and the platform location listener interfaces declare
        // onLocationChanged(Location), so fixes from both sources arrive here. The position is
        // stored first; the best-location logic is skipped while the station filter is applied.
        checkSavedDebugSiteAndSetupLocation(location)
        mLocation = location
        if (mLocation == null) {
            return
        }
        if (!FirstFuelApplication.getInstance().isApplyStationFilter) {
            handleLocationUpdate()
        }

    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView!!.onLowMemory()
    }


    //region onMapClick method
    override fun onMapClick(latLng: LatLng) {
        showMapDefaultView()
    }
    //endregion

    //region onMapReady method
    override fun onMapReady(googleMap: GoogleMap) {
        // Loads the pin descriptors and turns on the my-location layer when permitted, then places
        // the camera. An existing sourceLocation (a recreated view) is re-searched; with no user
        // position, each product type gets a fixed starting point, and the geo preference decides
        // between the settings chain and the GPS message; otherwise the camera goes to the user.
        map = googleMap
        map!!.uiSettings.isMyLocationButtonEnabled = false
        val resource = R.drawable.marker_mobile_pay
        markerWithWifi = BitmapDescriptorFactory.fromResource(resource)

        val fav_mobile_pay_Resource = R.drawable.favorate_marker_mobile_pay_price
        favMarkerWithWifi = BitmapDescriptorFactory.fromResource(fav_mobile_pay_Resource)

        val fav_not_mobile_pay_Resource = R.drawable.favorate_marker_no_mobile_pay_price
        favMarkerWithoutWifi = BitmapDescriptorFactory.fromResource(fav_not_mobile_pay_Resource)

        val resourceOne = R.drawable.marker_no_mobile_pay
        markerWithoutWifi = BitmapDescriptorFactory.fromResource(resourceOne)
        if (mplFuelFinderFragmentController!!.checkPermission(activity)) {
            map!!.isMyLocationEnabled = true
        }
        if (Config.fuelFinderMapHasClustering() && Utility.isActivityNotFinishing(activity)) {
            handleMapClustering(googleMap)
        }
        if (sourceLocation != null) {
            map!!.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        sourceLocation!!.latitude,
                        sourceLocation!!.longitude
                    ), DEFAULT_ZOOM_LEVEL
                )
            )
            publishLocationUpdates(sourceLocation)
        } else if (getMyLocation() == null) {
            if (Utility.isProductTypeNorway()) {
                map!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            59.911491,
                            10.757933
                        ), 7f
                    )
                )
            } else if (Utility.isProductTypeGermany()) {
                map!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            52.51939,
                            13.40325
                        ), 7f
                    )
                )
            } else if (Utility.isProductTypeBene()) {
                val selectedCountry: String? = PreferenceUtil.instance().getStringParam("COUNTRY_NAME")
                if (selectedCountry.equals("NLD", true))
                    map!!.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                52.3675734,
                                4.9041389
                            ), 7f
                        )
                    )
                else
                    map!!.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                50.8503396,
                                4.3517103
                            ), 7f
                        )
                    )
            } else if (!Utility.isLocationGpsEnabled(requireContext()))
                map!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(LatLng(51.50853, -0.076132), DEFAULT_ZOOM_LEVEL)
                )
            if (PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET")) {
                enableMyLocation(false)
            } else {
                publishLocationUpdates(null)
                Utility.hideProgressDialog()
            }
        } else {
            map!!.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        getMyLocation()!!.latitude,
                        getMyLocation()!!.longitude
                    ), DEFAULT_ZOOM_LEVEL
                )
            )
        }
        // Without clustering, plain markers need this click listener; with clustering the cluster
        // manager's callbacks handle taps.
        if (!Config.fuelFinderMapHasClustering()) {
            map!!.setOnMarkerClickListener(this)
        }
        map!!.setOnMapClickListener(this)
        // A gesture that starts a camera move returns to the default map view; a camera change
        // only detaches the change listener.
        map!!.setOnCameraMoveStartedListener { onMapReadyStatus(this, it) }
        map!!.setOnCameraChangeListener { clearCameraChangeListener(this, it) }
        val uiSettings = map!!.uiSettings
        if (!mapFullView) {
            uiSettings.setAllGesturesEnabled(true)
        }
    }
    //endregion

    //region onMarkerClick method
    override fun onMarkerClick(marker: Marker): Boolean {
        // The snippet is an index into stationList. Filter keys are joined with a trailing comma,
        // e.g. "shop,wash,". Returning true suppresses the map's default marker behaviour.
        try {
            val stationList = stationList!![marker.snippet!!.toInt()]
            val intent =
                Intent(mContext, MplFuelStationDetailsActivity::class.java)
            intent.putExtra("site_data", stationList)
            intent.putExtra("FROM_PROFILE_SCREEN", fromProfileScreen)
            if (myLocation != null) {
                intent.putExtra("my_location", myLocation)
            }
            var filters = ""
            val filterPref = FirstFuelApplication.getInstance().filterPref
            if (filterPref != null && !FirstFuelApplication.getInstance().isFilterCanceled) {
                val iter: Iterator<String> = filterPref.keys.iterator()
                val strBuilder = StringBuilder()
                while (iter.hasNext()) {
                    strBuilder.append(iter.next()).append(",")
                }
                filters = strBuilder.toString()
            }
            intent.putExtra("filter", filters)
            startActivityForResult(intent, 123)
            mplBaseActivity?.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        } catch (ex: Exception) {
            AppLog.printLog(
                "Exception",
                AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                ex
            )
        }
        return true
    }
    //endregion

    //region onMyLocationButtonClick method
    override fun onMyLocationButtonClick(): Boolean {
        // Returning false lets the map run its default my-location button behaviour.
        return false
    }
    //endregion

    // region onNoResultFound call back method
    override fun onNoResultFound(mSearchString: String?) {
        // Only a non-empty query with no suggestions clears the screen and shows a no-station
        // message naming the query.
        searchedPlaceName = mSearchString
        if (!TextUtils.isEmpty(searchedPlaceName)) {
            canShowMobilePayStations = false
            noResultFound()
        }
    }
    //endregion

    //region onPause method
    override fun onPause() {
        // Marker drawing is paused and fused updates stop; onResume restarts them when they had
        // been requested.
        canClearMap = false
        AppFlagHolder.getInstance().setOutsideUkPopUpShownInFragment(false)
        Utility.hideOutsideUkPopUp()
        if (mGoogleApiClient!!.isConnected) {
            stopLocationUpdates()
        }
        super.onPause()
    }
    //endregion

    /**
     * Callback that fires when a location provider is disabled. Leaves the geofence and
     * stops location updates while the API client is connected.
     */
    override fun onProviderDisabled(provider: String) {
        exitingGeofence()
        if (mGoogleApiClient!!.isConnected) {
            stopLocationUpdates()
        }

    }

    /**
     * Callback that fires when a location provider is enabled. Enters the geofence and
     * restarts location updates if they were requested.
     */
    override fun onProviderEnabled(provider: String) {
        enteringGeofence()
        if (mGoogleApiClient!!.isConnected && mRequestingLocationUpdates) {
            startLocationUpdates()
        }
    }

    //region onRequestPermissionsResult method
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only REQUEST_ALLOW_LOCATION is handled. A grant stores the geo mode and starts the
        // settings chain without asking again; anything else shows the GPS message.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_ALLOW_LOCATION -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET", true)
                enableMyLocation(false)
            } else {
                onPermissionDenied()
            }
            else -> {
            }
        }
    }
    //endregion

    @SuppressLint("NotifyDataSetChanged")
    override fun onServicesFilterItemClick(position: Int) {
        // Clears every selection, shows the tapped grade, takes its category from the
        // application's premium list at the same index, stores it as the default and re-runs the
        // search at sourceLocation.
        try{
            FuelGradeManager.resetFuelGrade(supremeFilter)
            FuelGradeManager.setFuelGradeText(supremeFilter[position].servicesFilterKey, supremeFilterTV, supremeFilterRV, supremeFilterRVLayout)
            selectedPremiumFilter=FirstFuelApplication.getInstance().getPremiumFilterList()[position]
            supremeFilter[position].setIsSelected(true)
            PreferenceUtil.instance().saveStringParam("default_fuel_grade", supremeFilter[position].servicesFilterCategory)
            fuelGradeAdapter!!.notifyDataSetChanged()
            updateStations()
        }
        catch(e: NullPointerException){
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
        }
    }

    /**
     * Once the map exists, a pending station update re-fetches at the camera centre. An applied
     * station filter returns early, which also skips mapView.onResume, the permission check and
     * re-registration of location updates below.
     */
    override fun onResume() {
        super.onResume()
        if(Utility.isProductTypeGermany()||Utility.isProductTypeNorway()||Utility.isProductTypeBene()){
            if(supremeFilterRVLayout.visibility==View.VISIBLE)
            supremeFilterRVLayout.visibility=View.GONE
        }
        if(map!=null){
            if(FirstFuelApplication.getInstance().ismStationUpdateNeeded()){
                FirstFuelApplication.getInstance().setmStationUpdateNeeded(false)
                val currentLocation = getLatLang(map!!)
                AppFlagHolder.getInstance().setLatitude(currentLocation.latitude.toString())
                AppFlagHolder.getInstance().setLongitude(currentLocation.longitude.toString())
                clusterItems!!.clear()
                isFavouriteBtnEnable = AppFlagHolder.getInstance().isFavoriteStationEnabled()
                callStationListApi(currentLocation.latitude, currentLocation.longitude, "")
            }

            isFilterApplied = FirstFuelApplication.getInstance().isApplyStationFilter()
            if(isFilterApplied){return}
            if (canCheckForLocationChange) {
                canCheckForLocationChange = false
                if (ContextCompat.checkSelfPermission(requireContext(),
                                Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(requireContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED) {
                    checkLocationSettings()
                }
            }

            val filterPref: Map<String,Boolean>? = FirstFuelApplication.getInstance().getFilterPref()
            if (filterPref != null && !filterPref.isEmpty()) {
                filterCountTV.visibility = View.VISIBLE
                // The badge shows the number of chosen filters, e.g. three keys show "3".
                filterCountTV.text = "${filterPref.size}"
            } else {
                filterCountTV.visibility = View.INVISIBLE
            }

            mapView!!.onResume()
            AppFlagHolder.getInstance().setOutsideUkPopUpShownInFragment(false)
            Utility.hideOutsideUkPopUp()
        }

        if(PreferenceUtil.instance().getBooleanParam("is_location_popup_shown")) {
            checkLocationPermission()
        }
        // Platform providers are registered when either permission is granted.
        if(locationManager != null && ContextCompat.checkSelfPermission(mplBaseActivity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
            checkForGPSandNetworkProvider()
        }
        else if(ContextCompat.checkSelfPermission(mplBaseActivity!!, Manifest.permission.ACCESS_COARSE_LOCATION ) == PERMISSION_GRANTED){
            checkForGPSandNetworkProvider()
        }
        // Fused updates restart when they had been running; after a cancelled settings dialog one
        // attempt is made.
        if(mGoogleApiClient!!.isConnected && mRequestingLocationUpdates) {
            startLocationUpdates()
        } else if(gpsDisabled){
            gpsDisabled=false
            startLocationUpdates()
        }
    }

    override fun onStart() {
        super.onStart()
        // The blank overlay is hidden while started and shown again in onStop.
        blankView.visibility = View.GONE
        if (mGoogleApiClient != null)
            mGoogleApiClient!!.connect()
    }

    /**
     * Header rows are ignored. Filter keys are joined and the last comma dropped, so keys A and B
     * give "A,B". The screen opens with startActivity, so unlike a marker tap, returning does not
     * rebuild the list.
     */
    override fun onStationClick(position: Int) {
        if(fuelStationList[position] is StationList){
            val stationList = fuelStationList[position] as StationList
            val siteDetails = Intent(mContext, MplFuelStationDetailsActivity::class.java)
            siteDetails.putExtra("site_data", stationList)
            siteDetails.putExtra("FROM_PROFILE_SCREEN", fromProfileScreen)
            if(myLocation != null) {
                siteDetails.putExtra("my_location", myLocation)
            }
            var filter = ""
            val filterPref: Map<String,Boolean>? = FirstFuelApplication.getInstance().getFilterPref()
            if(filterPref != null && !FirstFuelApplication.getInstance().isFilterCanceled()){
                val sb = StringBuilder()
                for (key in filterPref.keys) {
                    sb.append(key).append(",")
                }
                filter = sb.toString()
            }
            if (!TextUtils.isEmpty(filter) && filter.isNotEmpty()) {
                // drop the trailing comma
                val tempFilter = filter.substring(0, filter.length - 1)
                siteDetails.putExtra("filter", tempFilter)
            }

            startActivity(siteDetails)
            mplBaseActivity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Stores and displays the list through the mobile pay tab; after detach only the fields
     * change.
     */
    override fun onStationDetails(stationListDetails: List<StationList>?) {
        baseStationList = stationListDetails
        stationList = baseStationList
        if (!isAdded) {
            return
        }

        Utility.hideProgressDialog()

        mobilePayOption(false)
    }

    /**
     * Recentres first. An empty list turns favourites off, shows the all-stations tab styling and
     * the no-station view, and requests the outside-UK popup. A non-empty list is stored without
     * rebuilding the screen.
     */
    override fun onStationListReceived(stationList: List<StationList>?) {
        pushCurrentSearchedLocation()
        try {
            linkEnableGps.visibility = View.GONE
        } catch (e: Exception) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
        }
        if (!isAdded && mplBaseActivity!!.currentFrament is MplFuelFinderFragment) {
            Utility.hideProgressDialog()
            return
        }

        canShowMobilePayStations = false

        if (stationList == null || stationList.isEmpty()) {
            if (isShowDialog && isFavouriteBtnEnable) {
                isShowDialog = false
                showNoFavouriteStationPopup()
            }
            isFavouriteBtnEnable = false
            AppFlagHolder.getInstance().setFavoriteStationEnabled(false)
            showAllStationsUI()
            noResultFound()
            FirstFuelApplication.getInstance().showOutsideUkPopUp()
        } else {
            checkForMobilePayStations(stationList)
        }
        if (mplBaseActivity!!.currentFrament is MplFuelFinderFragment) {
            Utility.hideProgressDialog()
        }
    }

    override fun onStop() {
        // Platform updates stop here; onResume registers them again.
        blankView.visibility = View.VISIBLE
        locationManager!!.removeUpdates(this)

        super.onStop()
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (view is EditText) {
            editSearch.isCursorVisible = true
        } else {
            editSearch.isCursorVisible = false
            editSearch.clearFocus()
            Utility.hideSoftKeyboard(activity)
        }

        return false
    }



    /**
     * Central entry for every search point. A location is recorded and copied into sourceLocation.
     * When canRequest allows, a new bounds builder and adapter are made and, if online, a request
     * is sent. With no filters, the premium grade is the search text and a request goes out only
     * after a 50 m move. With filters, the keys and grade are joined, e.g. "shop,wash,diesel". A
     * null location shows a GPS message.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun publishLocationUpdates(location: Location?) {
        Utility.hideSoftKeyboard(activity)
        if (location != null) {
            publishedLocation = location
            gotLocation = true
            // The search box no longer takes focus; the touch listener below makes it focusable
            // again.
            editSearch.setFocusable(false)
            // Once a location exists, the search box stops taking focus; a touch makes it focusable
            // again and returns to the default map view.
            editSearch.setOnTouchListener { v, event ->
                publishLocationTouch(this, v, event)
            }
            sourceLocation = Location("")
            sourceLocation!!.latitude = location.latitude
            sourceLocation!!.longitude = location.longitude
            sourceLocation!!.time = location.time

            if (canRequest) {
                builder = LatLngBounds.Builder()
                fuelStationAdapter = FuelStationAdapter(mContext, fuelStationList, this)
                rvStations.setAdapter(fuelStationAdapter)
                if (!Utility.isNetworkAvailable(mContext)) {
                    noResultFound()
                    Utility.hideProgressDialog()
                    Utility.showAlertMessage(
                        mContext!!,
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            mContext, R.string.network_error_prompt2))
                } else {
                    fuelFinderViewModel!!.setCanShowPopUps(true)
                    val filterPref = FirstFuelApplication.getInstance().getFilterPref()
                    // A null filter map matches neither branch, so no request is sent.
                    if (filterPref != null && filterPref.isEmpty()) {
                        if (!FirstFuelApplication.getInstance().isApplyStationFilter() && !AppFlagHolder.getInstance().isOutsideUkPopUpShownInFragment()
                            || FirstFuelApplication.getInstance().isApplyStationFilter() && itemTappedFromSearchList
                        ) {
                            var selectedPremiumFilters = ""
                            if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway() || Utility.isProductTypeBene()) {
                                if (selectedPremiumFilter != null) {
                                    selectedPremiumFilters = selectedPremiumFilter!!
                                }
                            }
                            if (mplFuelFinderFragmentController!!.checkPermission(activity)) {
                                // Reload only when the location has moved more than 50 metres since the last pass
                                if (previousLocation == null || location.distanceTo(previousLocation!!) > 50) {
                                    canRequest = false
                                    clusterItems!!.clear()
                                    callStationListApi(
                                        location.latitude,
                                        location.longitude,
                                        selectedPremiumFilters)
                                }
                            } else {
                                canRequest = false
                                clusterItems!!.clear()
                                callStationListApi(
                                    location.latitude,
                                    location.longitude,
                                    selectedPremiumFilters)
                            }
                            // previousLocation moves on every pass, including passes that sent
                            // nothing, so three 30 m steps never add up past the 50 m rule.
                            previousLocation = publishedLocation
                        }
                    } else if (filterPref != null && !FirstFuelApplication.getInstance().isFilterCanceled()) {
                        var fuelSelected = StringBuilder()
                        for (key in filterPref.keys) {
                            fuelSelected.append(key).append(",")
                        }
                        if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway() || Utility.isProductTypeBene()) {
                            if (selectedPremiumFilter != null) {
                                fuelSelected.append(selectedPremiumFilter).append(",")
                            }
                        }
                        val fuelSelectedStr = fuelSelected.toString()
                        clusterItems!!.clear()
                        // Unlike the no-filter path, this request leaves canRequest true.
                        callStationListApi(
                            location.latitude,
                            location.longitude,
                            fuelSelectedStr.substring(0, fuelSelectedStr.length - 1))
                    }
                }
            }
        } else {
            itemTappedFromSearchList = false
            if (!isAdded) {
                return
            }
            val isGeoLocationSet = PreferenceUtil.instance()
                .getBooleanParam("IS_GEO_LOCATION_SET")
            // When a geo location was set before, the GPS-disabled message is shown without the
            // enable-GPS link; otherwise publishStatus(GPS_NOT_ENABLED) shows the link as well.
            if (isGeoLocationSet) {
                canRequest = true
                txtNoStationsMsg.setText(
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this,
                        R.string.msg_gps_disabled))
                llMsgContainer.visibility = View.VISIBLE
                linkEnableGps.visibility = View.GONE
                rvStations.visibility = View.GONE
            } else {
                publishStatus(GPS_NOT_ENABLED)
            }
        }

        // Save Favourite Button Show/Hide Based on Flag
        favouriteImg?.setVisibility(if (ConfigManager.getBoolean(
                "featureFlags",
                "saveStationEnabled",
                false
            )
        ) View.VISIBLE else View.GONE)

    }

    fun setFromProfileScreen(fromProfileScreen: Boolean) {
        this.fromProfileScreen = fromProfileScreen
    }

    /**
     * Re-runs the search at sourceLocation with the current filters. With none chosen,
     * NoFilterSelected is set, which lets handleLocationUpdate publish later fixes; the request
     * text is then just the premium grade. With filters, the joined keys plus the grade lose their
     * trailing comma.
     */
    fun updateStations() {
        isFilterApplied = true
        if (fuelGradeAdapter != null) {
            FuelGradeAdapter.setOnItemClickListener(this)
        }
        if (!isAdded) {
            return
        }
        val filterPref = FirstFuelApplication.getInstance().getFilterPref()
        if (filterPref != null && filterPref.isEmpty()) {
            if (sourceLocation != null &&
                !FirstFuelApplication.getInstance().isFilterCanceled()
            ) {
                FirstFuelApplication.getInstance().setNoFilterSelected(true)
                var selectedPremiumFilters = ""
                if (Utility.isProductTypeGermany() ||
                    Utility.isProductTypeNorway() ||
                    Utility.isProductTypeBene()
                ) {
                    if (selectedPremiumFilter != null) {
                        selectedPremiumFilters = selectedPremiumFilter!!
                    }
                }
                clusterItems!!.clear()
                callStationListApi(
                    sourceLocation!!.latitude,
                    sourceLocation!!.longitude,
                    selectedPremiumFilters)

            }
        } else if (filterPref != null && !FirstFuelApplication.getInstance().isFilterCanceled()) {
            val fuelSelected = StringBuilder()
            for (key in filterPref.keys) {
                fuelSelected.append(key).append(",")
            }
            if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway() || Utility.isProductTypeBene()) {
                if (selectedPremiumFilter != null) {
                    fuelSelected.append(selectedPremiumFilter).append(",")
                }
            }
            val fuelSelectedStr = fuelSelected.toString()
            if (sourceLocation != null && !TextUtils.isEmpty(fuelSelectedStr) && fuelSelectedStr.length > 0) {
                if (stationList != null) {
                    (stationList as MutableList<StationList>).clear()
                }
                clusterItems!!.clear()
                callStationListApi(
                    sourceLocation!!.latitude,
                    sourceLocation!!.longitude,
                    fuelSelectedStr.substring(0, fuelSelectedStr.length - 1))
            }
        }
    }

    /**
     * Shows the no-station message without the enable-GPS link.
     */
    fun requestPermissionDenied() {
        linkEnableGps.visibility = View.GONE
        showNoStationMsgView()
    }

    /**
     * These setters replace pin descriptors otherwise loaded in onMapReady.
     */
    fun setMarkerWithWifi(markerWithWifi: BitmapDescriptor?) {
        this.markerWithWifi = markerWithWifi
    }

    fun setMarkerWithoutWifi(markerWithoutWifi: BitmapDescriptor?) {
        this.markerWithoutWifi = markerWithoutWifi
    }

    fun setFavMarkerWithWifi(favMarkerWithWifi: BitmapDescriptor?) {
        this.favMarkerWithWifi = favMarkerWithWifi
    }

    fun setFavMarkerWithoutWifi(favMarkerWithoutWifi: BitmapDescriptor?) {
        this.favMarkerWithoutWifi = favMarkerWithoutWifi
    }

    /**
     * Stores myLocation. With canClearMap and a map, it either hands the pending cluster items to
     * the manager or draws a flat current-location marker centred on the point, and saves the
     * coordinates to AppFlagHolder. moveCamera is one-shot: the first call recentres, zooms and
     * attaches the camera listener, and later calls do not move until goToMyLocation sets it
     * again.
     */
    @SuppressLint("MissingPermission")
    fun publishMyLocation(location: Location?) {
        if (location != null) {
            myLocation = location
            val latLng = LatLng(myLocation!!.latitude, myLocation!!.longitude)
            if (canClearMap && map != null) {
                if (Config.fuelFinderMapHasClustering() && clusterItems != null && !clusterItems!!
                        .isEmpty()
                ) {
                    clusterManager!!.setItems(clusterItems!!)
                } else {
                    map!!.addMarker(MarkerOptions()
                        .flat(true)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.current_location))
                        .anchor(0.5f, 0.5f)
                        .position(latLng))
                }
                AppFlagHolder.getInstance().setLatitude(myLocation!!.latitude.toString())
                AppFlagHolder.getInstance().setLongitude(myLocation!!.longitude.toString())
            }
            if (map != null) {
                map!!.setOnCameraChangeListener(null)
                if (moveCamera) {
                    moveCamera = false
                    map!!.setOnCameraChangeListener(cameraChangeListener)
                    map!!.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                    map!!.animateCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM_LEVEL))
                    map!!.setIndoorEnabled(false)
                }
                map!!.setMyLocationEnabled(true)
            }
        }
    }

    /**
     * Hides the progress dialog, then shows the Play services error dialog or the GPS message with
     * its enable link; other values only hide the dialog.
     */
    fun publishStatus(status: Int) {
        Utility.hideProgressDialog()
        when (status) {
            PLAY_SERVICE_ERROR -> {
                val dialog = apiAvailability.getErrorDialog(
                    mplBaseActivity!!,
                    mPlayServiceRequestCode,
                    PLAY_SERVICES_RESOLUTION_REQUEST)
                dialog!!.show()
            }
            GPS_NOT_ENABLED -> {
                canRequest = true
                txtNoStationsMsg.setText(
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this,
                        R.string.msg_gps_disabled))
                llMsgContainer.visibility = View.VISIBLE
                linkEnableGps.visibility = View.VISIBLE
                rvStations.visibility = View.GONE
            }
        }
    }

    /**
     * cameraChangeListener and handleLocationUpdate read this value.
     */
    fun setSearchedLocation(searchedLocation: Location?) {
        mSearchedLocation = searchedLocation
    }

    /**
     * Reports the search box's selected state, not its focus.
     */
    val isEditSearchSelected: Boolean
        get() = editSearch.isSelected
    private val isFilterShown: Boolean
        get() {
            var isFilterShown = false
            for (key in FirstFuelApplication.getInstance().getFilterPref().keys) {
                isFilterShown = true
            }
            return isFilterShown
        }

    companion object {

        const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
        const val GPS_NOT_ENABLED = 1
        const val PLAY_SERVICE_ERROR = 2
        private val TAG = MplFuelFinderFragment::class.java.simpleName
        /**
         * 15 × 60 × 1000 = 900000 ms, i.e. 15 minutes between fused updates.
         */
        private val UPDATE_INTERVAL_IN_MILLISECONDS = (15 * 60 * 1000).toLong()
        private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = 450000 // 7.5 minutes
        /**
         * Also used as the minimum distance for platform provider updates.
         */
        private val SMALLEST_DISPLACEMENT_IN_METERS = 200 // 200 meters
        /**
         * Zoom used whenever the camera is centred on a search point or the user.
         */
        private val DEFAULT_ZOOM_LEVEL = 10.0f
        private const val REQUEST_ALLOW_LOCATION = 100


        /**
         * Rebuilds the currently selected tab after a cluster tap; the mobile pay tab uses isRetry
         * false, so it can still fall back to all stations.
         */
        private fun fetchMapBoundsHandlerAction(mplFuelFinderFragment: MplFuelFinderFragment) {
            if (mplFuelFinderFragment.allStations) {
                mplFuelFinderFragment.allStationsOptions()
            } else {
                mplFuelFinderFragment.mobilePayOption(false)
            }
        }

        /**
         * Fetches the picked prediction's id, name and location. On success, sourceLocation and
         * the searched location take the place's coordinates, fromCameraChange is cleared so the
         * camera moves, previousLocation is cleared so the 50 m rule passes, and the place is
         * published. A failure is only logged.
         */
        private fun autocompleteClickListener(
            fragment: MplFuelFinderFragment,
            adapterView: AdapterView<*>?,
            view: View?,
            i: Int,
            l: Long
        ) {
            Utility.hideSoftKeyboard(fragment.activity)
            val item = fragment.placeAutocompleteAdapter!!.getItem(i)
            val placeId = item!!.placeId
            val primaryText = item.getFullText(null)
            fragment.mapBound = true
            fragment.editSearch.setText(primaryText)
            fragment.editSearch.setSelection(fragment.editSearch.text.length)

            //search is clicked
            AppFlagHolder.getInstance().setOutsideUkPopUpShownInFragment(false)
            val placeFields = listOf(
                Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.LOCATION
            )
            val request = FetchPlaceRequest.builder(placeId, placeFields).build()
            val placesClient = fragment.placesClient
            placesClient!!.fetchPlace(request).addOnSuccessListener { response ->
                val place = response.place
                AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Place found: " + place.displayName)
                fragment.fromCameraChange = false
                fragment.searchedPlaceName = place.displayName
                if (fragment.sourceLocation == null) {
                    fragment.sourceLocation = Location("")
                }
                Objects.requireNonNull(place.location)?.latitude?.let { fragment.sourceLocation!!.latitude = it }
                Objects.requireNonNull(place.location)?.longitude?.let { fragment.sourceLocation!!.longitude = it }
                val searchedLocation = Location("")
                Objects.requireNonNull(place.location)?.latitude?.let { searchedLocation.latitude = it }
                Objects.requireNonNull(place.location)?.longitude?.let { searchedLocation.longitude = it }
                searchedLocation.time = System.currentTimeMillis()
                fragment.setSearchedLocation(searchedLocation)
                fragment.itemTappedFromSearchList = true
                fragment.previousLocation = null
                fragment.publishLocationUpdates(fragment.sourceLocation)
            }.addOnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Place not found: " + exception.message)
                }
            }
        }

        /**
         * OK clears gpsDisabled and starts fused updates; cancel shows the GPS message and sets
         * gpsDisabled so onResume tries again.
         */
        private fun mapStartIntentSenderForResult(
            fragment: MplFuelFinderFragment,
            it: ActivityResult
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                fragment.gpsDisabled = false
                fragment.requestTimeOut()
                fragment.startLocationUpdates()
            } else if (it.resultCode == Activity.RESULT_CANCELED) {
                fragment.publishStatus(GPS_NOT_ENABLED)
                fragment.gpsDisabled = true
            }
        }

        /**
         * Installed in onMapReady, so the first camera change only detaches this listener.
         */
        private fun clearCameraChangeListener(
            fragment: MplFuelFinderFragment,
            cameraPosition: CameraPosition
        ) {
            fragment.map!!.setOnCameraChangeListener(null)
        }

        /**
         * Move reason 1 is GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE, so only user
         * gestures switch back to the full-map view.
         */
        private fun onMapReadyStatus(fragment: MplFuelFinderFragment, status: Int) {
            if (status == 1) {
                fragment.showMapDefaultView()
            }
        }

        /**
         * Returning false lets the search box receive the touch and take focus.
         */
        private fun publishLocationTouch(
            fragment: MplFuelFinderFragment,
            v: View?,
            event: MotionEvent?
        ): Boolean {
            fragment.editSearch.isFocusableInTouchMode = true
            fragment.showMapDefaultView()
            return false
        }
        /**
         * Method used to return the instance of MplFuelFinderFragment class
         *
         * @return : instance of class
         */
        @JvmStatic
        fun newInstance(): MplFuelFinderFragment {
            // The fragment reads its arguments in onCreateView, so any FROM_PROFILE_SCREEN flag
            // has to be set through arguments before it is shown.
            return MplFuelFinderFragment()
        }
    }
}
