package com.obrelia.mplframework.fuelfinder.view.fragments

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.adapter.PlaceAutocompleteAdapter
import com.obrelia.mplframework.config.Config
import com.obrelia.mplframework.controller.MplFuelFinderFragmentController
import com.obrelia.mplframework.fragments.BaseFragment
import com.obrelia.mplframework.fuelfinder.listeners.IFuelFinderServiceListener
import com.obrelia.mplframework.fuelfinder.listeners.IOnStationDetails
import com.obrelia.mplframework.fuelfinder.model.StationList
import com.obrelia.mplframework.fuelfinder.view.activity.MplFuelStationDetailsActivity
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelGradeAdapter
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelStationAdapter
import com.obrelia.mplframework.listeners.OnGeocodeFetchedListener
import com.obrelia.mplframework.utils.AppFlagHolder
import com.obrelia.mplframework.utils.CommonUtils
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.Utility
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker

class MplFuelFinderFragment : BaseFragment(), View.OnClickListener, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMyLocationButtonClickListener, FuelStationAdapter.FuelStationItemClickListener,
    GoogleMap.OnMapClickListener, IFuelFinderServiceListener, IOnStationDetails,
    OnGeocodeFetchedListener, FuelGradeAdapter.OnItemClickListener, PlaceAutocompleteAdapter.OnNoResultListener,
    View.OnTouchListener, View.OnFocusChangeListener,
    LocationListener, LocationSource.OnLocationChangedListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    ResultCallback<LocationSettingsResult>, android.location.LocationListener, OnMapReadyCallback {
    //region private variables
    private var mLocation: Location? = null
    private var mContext: Context? = null
    private var mapFullView = false
    private lateinit var linkEnableGps: TextView
    private var markerWithWifi: BitmapDescriptor? = null
    private var markerWithoutWifi: BitmapDescriptor? = null
    private var favMarkerWithWifi: BitmapDescriptor? = null
    private var favMarkerWithoutWifi: BitmapDescriptor? = null
    private lateinit var editSearch: AutoCompleteTextView
    private var stationList: List<StationList>? = null
    private val fuelStationList = ArrayList<Any>()
    private var canRequest = true
    private var moveCamera = true
    private var builder: LatLngBounds.Builder? = null
    private var myLocation: Location? = null
    private var map: GoogleMap? = null
    private var baseStationList: List<StationList>? = null
    private var mplBaseActivity: MplBaseActivity? = null
    private var canClearMap = true
    private var mapView: SupportMapFragment? = null
    private var isFilterApplied = false
    private var searchedPlaceName: String? = null
    private var fromProfileScreen = false
    private var mplFuelFinderFragmentController: MplFuelFinderFragmentController? = null
    private var canShowMobilePayStations = false
    private var mGoogleApiClient: GoogleApiClient? = null
    private var mRequestingLocationUpdates = false
    private var sourceLocation: Location? = null


    /**
     * Tears down the map fragment's lifecycle before the controller is dropped; mapView must be
     * non-null here, so this relies on it having been set during view creation.
     */
    override fun onDestroyView() {

        mapView!!.onDestroy()

        mplFuelFinderFragmentController = null
        // The filter icon is hidden only when the activity is finishing; a live activity keeps its
        // toolbar state for whatever fragment comes next.
        if (!Utility.isActivityNotFinishing(mplBaseActivity)) {
            mplBaseActivity!!.showOrHideFilterIcon(false)
        }
        super.onDestroyView()
        // The progress dialog is dismissed only if this fragment is still the activity's current
        // one, so a dialog shown by another fragment is left alone.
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
        // Cleared so the detached fragment holds no context; later callbacks that build intents
        // from mContext must not run after this.
        mContext = null
    }

    //region onDirectionClick method
    override fun onDirectionClick(position: Int) {
        // The adapter list mixes station rows with other item types, so only StationList entries
        // get directions.
        if (fuelStationList[position] is StationList) {
            val stationList =
                fuelStationList[position] as StationList
            // Destructuring takes the third and fourth components of StationList as latitude and
            // longitude; reordering the data class fields changes what is used here.
            val (_, _, siteLatitude, siteLongitude) = stationList
            if (Utility.isProductTypeNorway()) {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$siteLatitude,$siteLongitude"))
                val activity = activity
                if (activity != null) {
                    val packageManager = activity.packageManager
                    if (packageManager != null) {
                        // Without a resolving app startActivity would throw
                        // ActivityNotFoundException, so the chooser is shown only when some app
                        // can handle the intent.
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(Intent.createChooser(intent, "      "))
                        }
                    }
                }
            } else {
                // An empty saddr is passed when no fix is known, letting the map app pick the
                // start point itself.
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
        if (!isAdded) {
            return
        }
        try {
            // The list is stored before the view is touched so the data survives even if hiding
            // the link throws.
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
        // Reset before the isAdded check so a new request is allowed even when the failure arrives
        // after the fragment left the screen.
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
        // Stored before the isAdded check so the latest list is kept for when the view comes back.
        baseStationList = stationList
        isFilterApplied = false
        if (!isAdded) {
            return
        }
        linkEnableGps.visibility = View.GONE
        Utility.hideProgressDialog()
        // Reset first; checkForMobilePayStations only runs on a non-empty list, so an empty or
        // null result leaves mobile-pay stations hidden.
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
        handleLocationUpdate()
    }
    //endregion

    //region onLocationChanged listeners

    override fun onLocationChanged(location: Location) {
        // Runs before the null check; the parameter is non-null in Kotlin so the check that
        // follows never returns.
        checkSavedDebugSiteAndSetupLocation(location)
        mLocation = location
        if (mLocation == null) {
            return
        }
        // While a station filter is being applied, location changes do not trigger a refresh, so
        // filtered results are not replaced.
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
        map = googleMap
        // The built-in button is disabled; onMyLocationButtonClick still returns false so the
        // default behaviour applies if it is shown.
        map!!.uiSettings.isMyLocationButtonEnabled = false
        val resource = R.drawable.marker_mobile_pay
        markerWithWifi = BitmapDescriptorFactory.fromResource(resource)

        val fav_mobile_pay_Resource = R.drawable.favorate_marker_mobile_pay_price
        favMarkerWithWifi = BitmapDescriptorFactory.fromResource(fav_mobile_pay_Resource)

        val fav_not_mobile_pay_Resource = R.drawable.favorate_marker_no_mobile_pay_price
        favMarkerWithoutWifi = BitmapDescriptorFactory.fromResource(fav_not_mobile_pay_Resource)

        val resourceOne = R.drawable.marker_no_mobile_pay
        markerWithoutWifi = BitmapDescriptorFactory.fromResource(resourceOne)
        // My-location is enabled only with permission granted; setting it without permission
        // throws a SecurityException.
        if (mplFuelFinderFragmentController!!.checkPermission(activity)) {
            map!!.isMyLocationEnabled = true
        }
        if (Config.fuelFinderMapHasClustering() && Utility.isActivityNotFinishing(activity)) {
            handleMapClustering(googleMap)
        }
        // An explicit source location wins over the device position: the camera goes there at zoom
        // 10 and it is published as the search point.
        if (sourceLocation != null) {
            map!!.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        sourceLocation!!.latitude,
                        sourceLocation!!.longitude
                    ), 10f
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
                // Country comparison ignores case, and any value other than NLD, including null,
                // falls through to the second centre.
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
                    CameraUpdateFactory.newLatLngZoom(LatLng(51.50853, -0.076132), 10f)
                )
            // If location permission was granted earlier, location is re-enabled; otherwise
            // searching is published with no location and the dialog is dismissed so it does not
            // stay up.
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
                    ), 10f
                )
            )
        }
        // With clustering on, marker clicks are handled by the cluster setup, so the plain
        // listener is attached only without it.
        if (!Config.fuelFinderMapHasClustering()) {
            map!!.setOnMarkerClickListener(this)
        }
        map!!.setOnMapClickListener(this)
        // Both the start of a move and the end of a change call newCameraPosition, so it may run
        // more than once for one gesture.
        map!!.setOnCameraMoveStartedListener { newCameraPosition() }
        map!!.setOnCameraChangeListener { newCameraPosition() }
        val uiSettings = map!!.uiSettings
        if (!mapFullView) {
            uiSettings.setAllGesturesEnabled(true)
        }
    }
    //endregion

    //region onMarkerClick method
    override fun onMarkerClick(marker: Marker): Boolean {
        try {
            // The marker snippet holds the index of the station in stationList; a missing or
            // non-numeric snippet throws and is caught below.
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
                    // Filter keys are joined with a trailing comma, e.g. keys a and b give "a,b,";
                    // cancelled or absent filters pass an empty string.
                    strBuilder.append(iter.next()).append(",")
                }
                filters = strBuilder.toString()
            }
            intent.putExtra("filter", filters)
            // Request code 123 identifies the return from station details.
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
        // Returning true consumes the click, so the map's default info window and camera move do
        // not happen.
        return true
    }
    //endregion

    //region onMyLocationButtonClick method
    override fun onMyLocationButtonClick(): Boolean {
        return false
    }
    //endregion

    // region onNoResultFound call back method
    override fun onNoResultFound(mSearchString: String) {
        searchedPlaceName = mSearchString
        if (!TextUtils.isEmpty(searchedPlaceName)) {
            canShowMobilePayStations = false
            noResultFound()
        }
    }
    //endregion

    //region onPause method
    override fun onPause() {
        // Stops the map being cleared while paused.
        canClearMap = false
        AppFlagHolder.getInstance().setOutsideUkPopUpShownInFragment(false)
        Utility.hideOutsideUkPopUp()
        // Updates are stopped only on a connected client; mGoogleApiClient must be set before the
        // first pause or this throws.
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
        // Updates restart only if they had been requested before the provider went away.
        if (mGoogleApiClient!!.isConnected && mRequestingLocationUpdates) {
            startLocationUpdates()
        }
    }

    //region onRequestPermissionsResult method
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Request code 100 is the location permission request; an empty result means the
            // request was cancelled and is treated as denied.
            100 -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The grant is persisted so onMapReady re-enables location on later visits without
                // asking again.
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
}
