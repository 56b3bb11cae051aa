package com.obrelia.mplframework.fuelfinder.view.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mpl.analytics.AnalyticsTracker
import com.obrelia.mpl.common.config.ConfigManager
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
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
import com.obrelia.mplframework.utils.AppFlagHolder
import com.obrelia.mplframework.utils.CommonUtils
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.Utility
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient

/**
 * Fragment provides Stations list along with Stations location displayed on google maps by providing
 * appropriate options filter to user
 */

class MplFuelFinderFragment : BaseFragment(), View.OnClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMyLocationButtonClickListener,
    FuelStationAdapter.FuelStationItemClickListener, OnMapReadyCallback, GoogleMap.OnMapClickListener, IFuelFinderServiceListener,
    IOnStationDetails, OnGeocodeFetchedListener, FuelGradeAdapter.OnItemClickListener, PlaceAutocompleteAdapter.OnNoResultListener,
    View.OnTouchListener, View.OnFocusChangeListener, LocationListener,
    LocationSource.OnLocationChangedListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    ResultCallback<LocationSettingsResult?>, android.location.LocationListener {

    private var mplBaseActivity: MplBaseActivity? = null
    private var placesClient: PlacesClient? = null
    private var mContext: Context? = null
    private lateinit var closeImg: ImageView
    private lateinit var btnCurrentLocation: ImageButton
    private lateinit var rlListHolder: RelativeLayout
    private var clusterItems: MutableList<FuelStationClusterItem>? = null
    private var favouriteStationList: MutableList<StationList>? = null
    private lateinit var btnViewStations: Button
    private lateinit var btnMobilePay: Button
    private lateinit var btnAllStations: Button

    private var isShowDialog: Boolean = false

    private var fuelFinderViewModel: MplFuelFinderViewModel? = null
    private var fromProfileScreen: Boolean = false

    private var mplFuelFinderFragmentController: MplFuelFinderFragmentController? = null
    private var favouriteImg: ImageView? = null
    private lateinit var editSearch: AutoCompleteTextView

    private var map: GoogleMap? = null
    private var mapView: SupportMapFragment? = null
    private var isFavouriteBtnEnable = false
    private var mapBound = false
    private var searchedPlaceName: String? = null
    private lateinit var supremeFilterHeaderLayout: ViewGroup
    private lateinit var supremeFilterRV: RecyclerView
    private lateinit var supremeFilterRVLayout: ViewGroup
    private var selectedPremiumFilter: String? = null
    private var mapFullView: Boolean = false

    /**
     * Every click first marks the station filter as not cancelled, and reads the stored user id
     * and auth token. Only the favourite-station branches use the id and token, and they force
     * both non-null there.
     */
    override fun onClick(v: View) {
        FirstFuelApplication.getInstance().setFilterCanceled(false)
        val userId = PreferenceUtil.instance().getStringParam("USER_ID")
        val authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")
        when (v.id) {
            // The header is matched by its runtime id rather than an R.id constant. It toggles the
            // premium filter list and its container together, so neither is left visible alone.
            supremeFilterHeaderLayout.id -> {
                if (supremeFilterRVLayout.visibility == View.VISIBLE) {
                    supremeFilterRVLayout.visibility = View.GONE
                    supremeFilterRV.visibility = View.GONE
                } else {
                    supremeFilterRV.visibility = View.VISIBLE
                    supremeFilterRVLayout.visibility = View.VISIBLE
                    // Opening the filter list hides the soft keyboard, so the list is not covered
                    // by it.
                    val inputManager = mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(supremeFilterRV.windowToken,0)
                }
            }
            R.id.btnCurrentLocation -> {
                // canClearMap is held false only while goToMyLocation runs and is set back to true
                // afterwards. The search text and searched place name are cleared first, so the
                // move is not treated as a search.
                isShowDialog = false
                canClearMap = false
                mapBound = true
                editSearch.setText("")
                searchedPlaceName = ""
                goToMyLocation()
                canClearMap = true
            }
            R.id.btnMobilePay -> {
                // The enabled check is repeated here, so a click on a disabled button changes no
                // filter and logs no event.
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

                // Clearing the search restores the default hint. The favourite star is shown again
                // only when the saveStationEnabled feature flag is on.
                editSearch.hint = `$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.station_subtitle1)

                closeImg.visibility = View.INVISIBLE
                if (ConfigManager.getBoolean("featureFlags", "saveStationEnabled", false)) {
                    favouriteImg!!.visibility = View.VISIBLE
                }
            }

            R.id.linkEnableGps -> {
                val manager = mContext!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                editSearch.setText("")
                // If GPS is already on, the controller continues the flow. Otherwise the system
                // location settings screen opens. Either way, canCheckForLocationChange is set, so
                // a later location change is acted on.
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
                // button. map must be non-null here or the forced unwrap throws.
                map?.setOnCameraChangeListener(null)
                btnViewStations.visibility = View.GONE
                map!!.setOnMapClickListener(this)
                rlListHolder.visibility = View.VISIBLE
                map!!.uiSettings.setAllGesturesEnabled(true)
                btnCurrentLocation.visibility = View.INVISIBLE
                mapFullView = false
                CommonUtils.updateMWise("FuelFinderListStations", null)
            }

            R.id.favorate_img -> {
                // isShowDialog starts true and is reset to false in every branch that does not
                // fetch favourites. It stays true only while a favourite fetch is in flight.
                isShowDialog = true
                val query = editSearch.text.toString()
                // With favourites off and no query, location services must be on. If they are off,
                // the settings check runs instead of a fetch.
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
                    // The cluster items are cleared before the fetch, so stale markers are not
                    // mixed with the new result. The fetch is centred on the current map position,
                    // so map must be ready.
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
                    // Turning favourites off refetches with the flag false, which reloads the
                    // normal station list at the same map position.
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
                // The star icon always reflects isFavouriteBtnEnable after the click, including
                // branches that left it unchanged.
                favouriteImg!!.setImageResource(if (isFavouriteBtnEnable) R.drawable.star_selected else R.drawable.star_unselected)
            }
        }
    }

    private var locationManager: LocationManager? = null
    private var canCheckForLocationChange = false
    private var mLocation: Location? = null
    private var canClearMap = true


    @SuppressLint("MissingPermission")
    override fun onConnected(connectionHint: Bundle?) {
        // Only the GPS provider's last known fix is used. When there is none, nothing is set up
        // here and the app waits for a later update.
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

    @SuppressLint("InflateParams", "ObsoleteSdkInt")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so layout params in the root of the layout are not applied
        // from a container.
        val mRootView = inflater.inflate(R.layout.fragment_mpl_fuel_finder, null, false)
        fuelFinderViewModel = ViewModelProvider(this).get(MplFuelFinderViewModel::class.java)
        mplFuelFinderFragmentController = MplFuelFinderFragmentController()
        // The tab bar is switched to the station item only when opened from the profile screen
        // with a tab-bar SDK config. mplBaseActivity must already be set or the forced unwrap
        // throws.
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
        // The cluster and favourite lists are created here, before any callback can use them with
        // a forced unwrap.
        mplFuelFinderFragmentController!!.handleNotificationStatusBar(this)
        clusterItems = ArrayList()
        favouriteStationList = ArrayList()

        /*Step:1 Getting places client*/
        Places.initializeWithNewPlacesApiEnabled(FirstFuelApplication.getInstance(), "YOUR_PLACES_API_KEY")
        // Places must be initialised before createClient, or client creation fails.
        placesClient = Places.createClient(FirstFuelApplication.getInstance())
        mplBaseActivity?.setTitle(
            `$InternalALPlugin`.getStringNoDefaultValue(
                resources,
                R.string.firstfuel_fuel_finder
            )
        )
        mplBaseActivity?.setHeaderViewVisibility(true)
        // Each new view starts with the filter preferences cleared and station filtering off, so
        // filters from an earlier visit are not reapplied.
        FirstFuelApplication.getInstance().filterPref.clear()
        mplBaseActivity?.enableFilterLayout()
        FirstFuelApplication.getInstance().setApplyStationFilter(false)
        canClearMap = true
        // initUI must run before the listeners below, because it assigns the lateinit views they
        // use.
        initUI(mRootView!!)

        // The map fragment is a child fragment of this layout. If it is not found, getMapAsync is
        // skipped and map stays null.
        mapView = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapView?.getMapAsync(this)

        btnMobilePay.setOnClickListener(this)
        btnAllStations.setOnClickListener(this)

        // The stored id is compared with the text "null", not a null reference, so analytics are
        // sent only when a real user id was saved.
        if (PreferenceUtil.instance().getStringParam("USER_ID") != "null") {
            AnalyticsTracker.get().stationFinderMenu()
            CommonUtils.updateMWise("FuelFinderStations", null)
        }
        getStationListResponse()
        return mRootView
    }

    override fun onDestroy() {
        // locationManager may never have been set. The forced unwrap then throws, and the
        // exception is only logged, so super.onDestroy still runs.
        try {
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

}
