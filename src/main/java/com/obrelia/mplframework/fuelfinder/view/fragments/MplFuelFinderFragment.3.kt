package com.obrelia.mplframework.fuelfinder.view.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.obrelia.framework.logger.AppLog
import com.obrelia.mpl.analytics.AnalyticsTracker
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.adapter.PlaceAutocompleteAdapter
import com.obrelia.mplframework.controller.MplFuelFinderFragmentController
import com.obrelia.mplframework.fragments.BaseFragment
import com.obrelia.mplframework.fuelfinder.listeners.IFuelFinderServiceListener
import com.obrelia.mplframework.fuelfinder.listeners.IOnStationDetails
import com.obrelia.mplframework.fuelfinder.model.ResponseData
import com.obrelia.mplframework.fuelfinder.model.StationList
import com.obrelia.mplframework.fuelfinder.model.Stations
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelGradeAdapter
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelStationAdapter
import com.obrelia.mplframework.fuelfinder.viewmodel.MplFuelFinderViewModel
import com.obrelia.mplframework.listeners.OnGeocodeFetchedListener
import com.obrelia.mplframework.model.customerdetails.CommonResponse
import com.obrelia.mplframework.utils.CommonUtils
import com.obrelia.mplframework.utils.GsonUtil
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.ProximityObserver
import com.obrelia.mplframework.utils.Utility
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import java.io.IOException
import kotlin.jvm.JvmStatic
import retrofit2.Response

/**
 * This class is used to display fuel finder details view
 */
class MplFuelFinderFragment : BaseFragment(), View.OnClickListener, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMyLocationButtonClickListener, FuelStationAdapter.FuelStationItemClickListener,
    GoogleMap.OnMapClickListener, IFuelFinderServiceListener, IOnStationDetails, OnGeocodeFetchedListener,
    FuelGradeAdapter.OnItemClickListener, PlaceAutocompleteAdapter.OnNoResultListener, View.OnTouchListener,
    View.OnFocusChangeListener, LocationListener, LocationSource.OnLocationChangedListener,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    ResultCallback<LocationSettingsResult>, android.location.LocationListener, OnMapReadyCallback {

    companion object {
        private val TAG = MplFuelFinderFragment::class.java.simpleName
        @JvmStatic
        fun newInstance(): MplFuelFinderFragment {
            return MplFuelFinderFragment()
        }

        private fun fetchMapBoundsHandlerAction(mplFuelFinderFragment: MplFuelFinderFragment) {
            // Once the map bounds are fetched, all stations are shown when allStations is set,
            // otherwise only the mobile-pay option is applied.
            if (mplFuelFinderFragment.allStations) {
                mplFuelFinderFragment.allStationsOptions()
            } else {
                mplFuelFinderFragment.mobilePayOption(false)
            }
        }
    }

    private var mplBaseActivity: MplBaseActivity? = null
    private var mplFuelFinderFragmentController: MplFuelFinderFragmentController? = null
    private var mLocationRequest: LocationRequest? = null
    private var mContext: Context? = null
    private var canRequest = true
    private var mDialog: AlertDialog? = null
    private var mLocation: Location? = null
    private var stationList: List<StationList>? = null
    private var mMyLocation: Location? = null
    private var mSearchedLocation: Location? = null
    private var mCurrentBestLocation: Location? = null
    private var favouriteStationList: MutableList<StationList>? = null
    private var moveCamera = true
    private var myLocation: Location? = null
    private var previousLocation: Location? = null
    private var fuelFinderViewModel: MplFuelFinderViewModel? = null
    private var allStations=false

    /**
     * After success response of getStationList response this function will pass data as parameter
     * and get distance of each station
     *
     * @param data ResponseData
     */
    private fun computeDistancesOfFetchedList(data: ResponseData) {
        val stationListFromServer=
            data.stationsList
        val list = ArrayList<StationList>()
        // Each fetched station has its distance set in place from myLocation before it is copied
        // into the new list, so the server objects themselves carry the computed distance.
        for (list1 in stationListFromServer) {
            list1.distance = Utility.calculateDistance(myLocation, list1)
            list.add(list1)
        }
        stationList = list
        // Sorting happens after stationList is assigned, but both refer to the same ArrayList, so
        // the listeners below still receive the list in ascending distance order.
        list.sortWith(Comparator { stationList, t1 ->
            stationList.distance.compareTo(t1.distance)
        })
        onFuelFinderStationDetailsReceived(stationList)
        onFuelFinderDistanceDataReceived(stationList)
    }

    private fun createListWithFavoriteStation(list: List<StationList>) {
        for (list1 in list) {
            if (list1.isPreferred) {
                // favouriteStationList must already be created before this runs, or the non-null
                // assertion throws.
                favouriteStationList!!.add(list1)
            }
        }
    }

    /**
     * Creates a new location request
     */
    private fun createLocationRequest() {
        try {
            mLocationRequest = LocationRequest()
            // Updates come at most every 15 minutes (900000 ms) and no faster than every 7.5
            // minutes (450000 ms), and only after the device has moved at least 200 metres.
            mLocationRequest?.interval = 900000L
            mLocationRequest?.fastestInterval = 450000L
            mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            mLocationRequest?.smallestDisplacement = 200.0f
        } catch (e: Exception) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
        }
    }

    /**
     * Enables my location, requesting the location permissions if they are missing
     */
    private fun enableMyLocation(askForPermission: Boolean) {

        // Location settings are checked only when neither fine nor coarse location has been
        // granted; either one is enough to go on to the location request.
        if (ContextCompat.checkSelfPermission(mplBaseActivity!!, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                mplBaseActivity!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            if (askForPermission) {
                // Both permissions are asked for together under request code 100, and the result
                // is handled by whoever receives that code on mplBaseActivity.
                ActivityCompat.requestPermissions(
                    mplBaseActivity!!, arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    100
                )
            } else {
                // When the user is not asked again, these flags record that the location prompt
                // has been handled and that geo-location is off before the denial path runs.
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
        val intent = Intent()
        // Proximity observers tell entry from exit only by the "entering" extra, true here and
        // false in exitingGeofence.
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
    private fun getClusterItemSnippet(clusterItem: StationList): String {
        return clusterItem.siteId
    }

    private fun getLatLang(googleMap: GoogleMap): Location? {
        val latLng = googleMap.cameraPosition.target
        // The camera target is wrapped in a Location with an empty provider name and the current
        // time, so it can be compared with real fixes.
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
        return mMyLocation
    }

    /**
     *This function is used to live data listeners and its response.
     */
    private fun getStationListResponse() {
        // These observers are tied to the activity lifecycle, not the view, so they can outlive a
        // destroyed view and fire again if this method runs a second time.
        fuelFinderViewModel!!.getSuccessResponseLiveData().observe(requireActivity(), Observer<ResponseData> {
            computeDistancesOfFetchedList(it)
        })

        fuelFinderViewModel!!.getFailureResponseLiveData().observe(requireActivity(), Observer<Response<Stations>> {
            handleStationListFailureResponse(it)
            // On failure the station and distance listeners receive null, so they must handle a
            // missing list.
            onStationListReceived(null)
            onDistanceDataReceived(null)
            onFuelFinderRequestFailure()
        })

        fuelFinderViewModel!!.getErrorCodeResponseLiveData().observe(requireActivity(), Observer<Response<Stations>> {
            // The error body is read only when a body is also present; the alert then shows the
            // message from that body.
            if (it?.body() != null) {
                val stations = it.body()
                try {
                    // errorBody().string() reads the whole stream at once, which can throw
                    // IOException; the catch below logs it and skips the alert.
                    val commonResponse = GsonUtil.fromJson(it.errorBody()!!.string(), CommonResponse::class.java)
                    commonResponse?.let {
                        // UCOM analytics are logged only when both the status code and the message
                        // are non-empty.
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
        // This observer alone uses the view lifecycle, and it closes any open dialog before
        // reporting the failure.
        fuelFinderViewModel!!.getErrorResponseLiveData().observe(viewLifecycleOwner, Observer {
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
        val myLocation = getMyLocation()
        if (myLocation != null) {
            // Resetting these flags and clearing previousLocation makes the next update move the
            // camera and send a fresh request, not treat the location as already handled.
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
        try {
            if (mLocation == null) {
                return
            }
            // A fix is used only when the controller rates it better than the current best;
            // without a controller, every update takes the outside-UK branch.
            if (mplFuelFinderFragmentController != null && mplFuelFinderFragmentController!!.isBetterLocation(
                    mLocation!!, mCurrentBestLocation
                )
            ) {
                mCurrentBestLocation = mLocation
                // A searched location takes priority over the device fix, so a manual search is
                // not replaced by GPS updates.
                if (mSearchedLocation != null) {
                    mCurrentBestLocation = mSearchedLocation
                }
                // Updates are published only when no filter is selected; otherwise the flag is
                // just set to false, which leaves it as it was.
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

}
