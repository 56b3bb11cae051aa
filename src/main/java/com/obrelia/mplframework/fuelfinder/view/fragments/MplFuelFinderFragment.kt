package com.obrelia.mplframework.fuelfinder.view.fragments

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.adapter.PlaceAutocompleteAdapter
import com.obrelia.mplframework.controller.MplFuelFinderFragmentController
import com.obrelia.mplframework.fragments.BaseFragment
import com.obrelia.mplframework.fuelfinder.listeners.IFuelFinderServiceListener
import com.obrelia.mplframework.fuelfinder.listeners.IOnStationDetails
import com.obrelia.mplframework.fuelfinder.model.FuelStationClusterItem
import com.obrelia.mplframework.fuelfinder.model.StationList
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelGradeAdapter
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelStationAdapter
import com.obrelia.mplframework.fuelfinder.viewmodel.MplFuelFinderViewModel
import com.obrelia.mplframework.listeners.OnGeocodeFetchedListener
import com.obrelia.mplframework.model.fuelfinder.ServicesFacilitiesFilterModel
import com.obrelia.mplframework.widget.mapcluster.ClusterManager
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.net.PlacesClient

class MplFuelFinderFragment : BaseFragment(), View.OnClickListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMyLocationButtonClickListener, FuelStationAdapter.FuelStationItemClickListener,
        GoogleMap.OnMapClickListener, IFuelFinderServiceListener, IOnStationDetails, OnGeocodeFetchedListener,
        FuelGradeAdapter.OnItemClickListener, PlaceAutocompleteAdapter.OnNoResultListener,
        View.OnTouchListener, View.OnFocusChangeListener, LocationListener,
        LocationSource.OnLocationChangedListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>, android.location.LocationListener,
        OnMapReadyCallback {


    private var mapView: SupportMapFragment? = null
    private var mapFullView = false
    private var stationList: List<StationList>? = null
    private var favouriteStationList: List<StationList>? = null
    private var fuelStationAdapter: FuelStationAdapter? = null
    private var btnMobilePay: Button? = null
    private var markerWithWifi: BitmapDescriptor? = null
    private var markerWithoutWifi: BitmapDescriptor? = null
    private var favMarkerWithWifi: BitmapDescriptor? = null
    private var favMarkerWithoutWifi: BitmapDescriptor? = null
    private var editSearch: AutoCompleteTextView? = null
    private var closeImg: ImageView? = null
    private var favouriteImg: ImageView? = null

    private var locationManager: LocationManager? = null

    private var selectedPremiumFilter: String? = null
    private var mContext: Context? = null
    private var mplFuelFinderFragmentController: MplFuelFinderFragmentController? = null
    private var fuelFinderViewModel: MplFuelFinderViewModel? = null
    private var mDialog: AlertDialog? = null

    private var clusterManager: ClusterManager<FuelStationClusterItem>? = null
    private var clusterItems: List<FuelStationClusterItem>? = null
    private var builder: LatLngBounds.Builder? = null
    private var placesClient: PlacesClient? = null
    private var placeAutocompleteAdapter: PlaceAutocompleteAdapter? = null
    private var btnCurrentLocation: ImageButton? = null
    private var txtNoStationsMsg: TextView? = null
    private var rvStations: RecyclerView? = null
    private var llMsgContainer: LinearLayout? = null
    private var btnAllStations: Button? = null
    private var btnViewStations: Button? = null
    private var rlListHolder: RelativeLayout? = null
    private var supremeFilterRV: RecyclerView? = null
    private var supremeFilterRVLayout: ViewGroup? = null
    private var supremeFilterTV: TextView? = null
    private var filterCountTV: TextView? = null
    private var supremeFilterHeaderLayout: ViewGroup? = null
    private var blankView: LinearLayout? = null
    private var fuelGradeAdapter: FuelGradeAdapter? = null
    private var linkEnableGps: TextView? = null
    private var baseStationList: List<StationList>? = null
    private val fuelStationList = ArrayList<Any>()

    private var fromProfileScreen = false
    private val supremeFilter = ArrayList<ServicesFacilitiesFilterModel>()
    private var mPlayServiceRequestCode: Int = 0
    private var mMyLocation: Location? = null
    private var itemTappedFromSearchList = false
    private var fromCameraChange = false
    private var isShowDialog = false
    private var searchedPlaceName: String? = null
    private var mplBaseActivity: MplBaseActivity? = null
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
    private var mSearchedLocation: Location? = null
    private var publishedLocation: Location? = null
    private var mLocationSettingReqShown: Boolean = false
    private var gpsDisabled: Boolean = false

    /**
     * Fields used for the logic of map
     */
    private var moveCamera = true
    private var canClearMap = true

    private var isFavouriteBtnEnable = false

    private var isFilterApplied = false
    private var mapBound = false
    private var gotLocation: Boolean = false
    private var canShowMobilePayStations = false

    /**
     * boolean flag to indicate whether user invoke location update.
     */
    private var canCheckForLocationChange: Boolean = false
    private var sourceLocation: Location? = null
    private var previousLocation: Location? = null
    private var allStations: Boolean = false
    private var canRequest: Boolean = true

    private val apiAvailability = GoogleApiAvailability.getInstance()

    /**
     * Registered at construction because the Activity Result API requires launchers to be
     * registered before the fragment reaches STARTED; the result is handed to onMapIntentResult
     * with this fragment.
     */
    private val mapStartIntentSenderForResult: ActivityResultLauncher<IntentSenderRequest> =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                onMapIntentResult(this, result)
            }

    private val cameraChangeListener = object : GoogleMap.OnCameraChangeListener {
        override fun onCameraChange(cameraPosition: CameraPosition) {
            fromCameraChange = true
            map?.setOnCameraChangeListener(null)
            searchedPlaceName = ""

            // The listener is detached before any early return, so at most one camera move is
            // handled per registration and it must be re-attached for later moves; only the
            // equal-coordinates branch below does that here.
            val center = map!!.cameraPosition.target

            // Ignore camera moves of less than 10 km from the last source location
            if (sourceLocation != null && mplFuelFinderFragmentController!!.distance(sourceLocation!!.latitude, sourceLocation!!.longitude, center.latitude, center.longitude) < 10 * 1000)
                return

            // On the first accepted camera move there is no reference point yet, so one is created
            // with an empty provider name and only its coordinates are used.
            if (sourceLocation == null)
                sourceLocation = Location("")

            sourceLocation!!.latitude = center.latitude
            sourceLocation!!.longitude = center.longitude

            // This local deliberately shadows the mCurrentBestLocation field, so the field is left
            // untouched; the time stamp is the wall clock at the moment of the move.
            val mCurrentBestLocation = Location("")
            mCurrentBestLocation.latitude = center.latitude
            mCurrentBestLocation.longitude = center.longitude
            mCurrentBestLocation.time = System.currentTimeMillis()

            if (getSearchedLocation() != null) {
                // Both latitude and longitude must differ to publish; a move along a single
                // meridian or parallel falls into the else branch and only re-attaches the
                // listener.
                if (getSearchedLocation()!!.latitude != mCurrentBestLocation.latitude
                        && getSearchedLocation()!!.longitude != mCurrentBestLocation.longitude) {
                    // canRequest is set before publishing so that the publish step is allowed to
                    // issue a new station request for this centre.
                    canRequest = true
                    publishLocationUpdates(mCurrentBestLocation)
                } else {
                    map!!.setOnCameraChangeListener(this)
                }
            } else {
                canRequest = true
                publishLocationUpdates(mCurrentBestLocation)
            }
            // Runs on every path that passed the distance check, so the next camera change
            // compares against this centre.
            setSearchedLocation(mCurrentBestLocation)
        }
    }

    /**
     * Autocomplete taps are forwarded with this fragment so the handler can reach its state.
     */
    private val mAutocompleteClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        onAutocompleteItemClick(this, parent, view, position, id)
    }

    /**
     * Callback for the location-settings check; the status is handed to checkStatus, which decides
     * whether a resolution must be shown.
     */
    override fun onResult(locationSettingsResult: LocationSettingsResult) {
        val status = locationSettingsResult.status
        checkStatus(status)
    }

    /**
     * Helper method to setAllStationsOptions and view
     */
    private fun allStationsOptions() {
        // The divider is turned off and allStations set before the UI and list are rebuilt, so
        // buildStationList(false) sees the all-stations mode.
        fuelStationAdapter?.updateDivider(false)
        allStations = true
        showAllStationsUI()
        buildStationList(false)
    }

    /**
     * Method used to build GoogleApi Object
     */
    private fun buildGoogleApiClient() {
        try {
            // Needs mplBaseActivity to be set; if it is still null the exception is caught and
            // logged and mGoogleApiClient stays null.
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
            val builder = LocationSettingsRequest.Builder()
            // mLocationRequest must be created first; otherwise the exception is logged and
            // mLocationSettingsRequest stays null.
            builder.addLocationRequest(mLocationRequest!!)
            mLocationSettingsRequest = builder.build()
        } catch (e: Exception) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
        }

    }

    companion object {

        const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
        const val GPS_NOT_ENABLED = 1
        const val PLAY_SERVICE_ERROR = 2
        private val TAG = MplFuelFinderFragment::class.java.simpleName
        /**
         * 15 * 60 * 1000 = 900,000 ms, a 15 minute interval between requested location updates.
         */
        private val UPDATE_INTERVAL_IN_MILLISECONDS = (15 * 60 * 1000).toLong()
        /**
         * Half of the normal interval, 450,000 ms, so faster updates from other requesters are
         * accepted no more than every 7.5 minutes.
         */
        private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = 450000 // 7.5 minutes
        /**
         * Updates for movement under 200 metres are not delivered.
         */
        private val SMALLEST_DISPLACEMENT_IN_METERS = 200 // 200 meters
        private val DEFAULT_ZOOM_LEVEL = 10.0f
        private const val REQUEST_ALLOW_LOCATION = 100

        /**
         * Method used to return the instance of MplFuelFinderFragment class
         *
         * @return : instance of class
         */
        @JvmStatic
        fun newInstance(): MplFuelFinderFragment {
            return MplFuelFinderFragment()
        }
    }
}
