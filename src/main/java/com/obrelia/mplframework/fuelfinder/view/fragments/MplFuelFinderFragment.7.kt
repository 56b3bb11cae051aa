package com.obrelia.mplframework.fuelfinder.view.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.adapter.PlaceAutocompleteAdapter
import com.obrelia.mplframework.fragments.BaseFragment
import com.obrelia.mplframework.fuelfinder.listeners.IFuelFinderServiceListener
import com.obrelia.mplframework.fuelfinder.listeners.IOnStationDetails
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelGradeAdapter
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelStationAdapter
import com.obrelia.mplframework.listeners.OnGeocodeFetchedListener
import com.obrelia.mplframework.utils.AppFlagHolder
import com.obrelia.mplframework.utils.DialogUtils
import com.obrelia.mplframework.utils.Utility
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLngBounds
import java.util.Locale

class MplFuelFinderFragment : BaseFragment(), View.OnClickListener, GoogleMap.OnMarkerClickListener,
GoogleMap.OnMyLocationButtonClickListener, FuelStationAdapter.FuelStationItemClickListener, GoogleMap.OnMapClickListener,
IFuelFinderServiceListener, IOnStationDetails, OnGeocodeFetchedListener, FuelGradeAdapter.OnItemClickListener,
PlaceAutocompleteAdapter.OnNoResultListener, View.OnTouchListener, View.OnFocusChangeListener, LocationListener,
LocationSource.OnLocationChangedListener, GoogleApiClient.ConnectionCallbacks,
GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>, android.location.LocationListener,
OnMapReadyCallback {

    private var map: GoogleMap? = null
    private var mapFullView: Boolean = false
    private var mMyLocation: Location? = null

    var favMarkerWithWifi: BitmapDescriptor? = null
        private set
    var markerWithWifi: BitmapDescriptor? = null
        private set
    var markerWithoutWifi: BitmapDescriptor? = null
        private set
    var favMarkerWithoutWifi: BitmapDescriptor? = null
        private set
    var fromProfileScreen: Boolean = false
        private set

    private var sourceLocation: Location? = null

    private var mSearchedLocation: Location? = null

    val searchedLocation: Location?
        get() = mSearchedLocation

    private var mapBound: Boolean = false

    private var allStations: Boolean = false
    private var searchedPlaceName: String? = null
    private var isFavouriteBtnEnable: Boolean = false

    private lateinit var rlListHolder: RelativeLayout
    private lateinit var llMsgContainer:LinearLayout
    private lateinit var txtNoStationsMsg:TextView
    private lateinit var btnCurrentLocation: ImageButton
    private lateinit var linkEnableGps: TextView
    private lateinit var btnViewStations: Button
    private lateinit var editSearch: AutoCompleteTextView
    private var favouriteImg: ImageView? = null
    private val cameraChangeListener: GoogleMap.OnCameraChangeListener
    private lateinit var btnAllStations: Button
    private lateinit var btnMobilePay: Button
    private var gotLocation: Boolean = false
    private var mCurrentBestLocation: Location? = null
    private var isShowDialog: Boolean = false
    private var builder: LatLngBounds.Builder? = null
    private var fuelGradeAdapter: FuelGradeAdapter? = null
    private var locationManager: LocationManager? = null
    private var mContext: Context? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    private var mLocationRequest: LocationRequest? = null
    private var mRequestingLocationUpdates: Boolean = false
    private var mplBaseActivity: MplBaseActivity? = null

    private fun requestTimeOut() {}

    /**
     * Requires builder and map to be set before the call; both are dereferenced with !! and throw
     * if null.
     */
    private fun setMapBound() {
        val bounds = builder!!.build()
        mapBound = false
        try {
            // Centers on the bounds' midpoint at a fixed zoom of 10 rather than fitting the
            // bounds. moveCamera can throw IllegalStateException, which is logged and swallowed so
            // the listener wiring below still runs.
            map!!.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    bounds.center,
                    10f
                )
            )
        }catch (pExp: IllegalStateException) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), pExp)
        }
        // The camera listener is attached only while the all-stations button is visible; otherwise
        // any earlier listener is cleared so camera moves stop triggering it.
        if (btnAllStations.visibility == View.VISIBLE) {
            map!!.setOnCameraChangeListener(cameraChangeListener)
        } else
            map?.setOnCameraChangeListener(null)

    }

    private fun setMyLocation(mMyLocation: Location?) {
        // Stores the fix before publishing it so anything reading mMyLocation during publishing
        // sees the new value.
        this.mMyLocation = mMyLocation
        publishMyLocation(mMyLocation)
    }

    /**
     * Marks all stations as the active mode: its button is disabled and shown pressed, while
     * mobile pay is enabled and shown unpressed.
     */
    private fun showAllStationsUI() {
        if (mContext != null) {
            btnAllStations.isEnabled = false

            btnMobilePay.isEnabled = true

            // mContext is checked above, so the !! calls here are only reached when it is
            // non-null.
            btnMobilePay.setBackgroundDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.button_un_pressed))
            btnMobilePay.setTextColor(ContextCompat.getColor(mContext!!, R.color.colorLink))

            btnAllStations.setBackgroundDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.button_pressed))
            btnAllStations.setTextColor(ContextCompat.getColor(mContext!!, android.R.color.white))
        }
    }

    /**
     * Hides the list and hands the map full gestures and the camera listener; map calls are
     * skipped if the map isn't ready, but the view state still flips.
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

    /**
     * Mirror of showAllStationsUI: mobile pay becomes the active, disabled button.
     */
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

    private fun showNoFavouriteStationPopup() {
        DialogUtils.showAlert(
            activity,
            null,
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.no_saved_stations),
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.global_ok_btn_txt),
            DialogInterface.OnClickListener { dialog, which ->
                favouriteImg!!.setImageResource(R.drawable.star_unselected)
                // Clears both the local and the shared favourite flags, so favourites stay off
                // until turned on again.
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

        // Leaves the link hidden when it already is; visible links are not changed here.
        if (linkView.visibility == View.GONE) {
            linkView.visibility = View.GONE
        }

        // Strips leading and trailing whitespace and control characters from the search text
        val text = editSearch.text.toString()
        var start = 0
        var end = text.length - 1
        var startIndexSet = false
        // Scans inward from both ends, treating any char at or below ' ' as trimmable; for "  ab "
        // start stops at 2, end at 3, giving "ab". All-blank or empty text ends with start > end
        // and yields an empty name.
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

        // end + 1 because end is inclusive; when the loop found nothing to keep this is
        // subSequence(start, start) or (0, 0), an empty string.
        searchedPlaceName = text.subSequence(start, end + 1).toString()
        // Skips updating the message view when the activity is finishing, so the mplBaseActivity!!
        // lookups below only run while it is still alive.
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

    private fun startLocationUpdates() {
        val isLocGranted: Boolean
        val isCoarseLocGrated: Boolean
        // Does nothing unless the API client is connected and the location manager has been
        // obtained; mGoogleApiClient must already be built or this throws.
        if (mGoogleApiClient!!.isConnected && locationManager != null) {
            isLocGranted = ContextCompat.checkSelfPermission(mplBaseActivity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            isCoarseLocGrated = ContextCompat.checkSelfPermission(mplBaseActivity!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            // Both fine and coarse permissions must be granted; if either is missing, no updates
            // are requested and mRequestingLocationUpdates stays false.
            if (isLocGranted && isCoarseLocGrated)
                LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient!!, mLocationRequest!!, this
                ).setResultCallback(object : ResultCallback<Status> {
                    override fun onResult(status: Status) {
                        // Set on any result, whatever the returned status.
                        mRequestingLocationUpdates = true
                    }
                })
        }
    }

    private fun stopLocationUpdates() {
        // Needs mGoogleApiClient to be non-null; the empty callback discards the removal result.
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient!!,
                this).setResultCallback { }
    }

    private fun timeoutForLocationWaiting() {
        // After 1000 ms, if no fix has arrived (gotLocation still false), publishes a null
        // location so waiting callers are released without a position.
        Handler().postDelayed({
            if (!gotLocation) {
                publishLocationUpdates(null)
            }
        }, (1 * 1000).toLong())
    }

    fun fetchMapBoundsHandler() {
        // Defers setMapBound by 200 ms on the current thread's looper, so the camera move runs
        // after the current message finishes.
        Handler().postDelayed({ setMapBound() }, 200L)
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each new activity creation resets the view to not showing all stations.
        allStations = false
        if (Utility.isNetworkAvailable(activity)) {
            Utility.showProgressDialog(mContext, `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.fuel_finder_waiting_for_location), null, false)
            // The location wait timeout starts only when both location permissions are already
            // granted; the progress dialog above is shown either way.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                timeoutForLocationWaiting()
            }
        } else {
            Utility.showAlertMessage(mContext!!, `$InternalALPlugin`.getStringNoDefaultValue(mContext!!, R.string.network_error_prompt2))
        }
        mplBaseActivity!!.showOrHideFilterIcon(true)
        // Clears any fix kept from a previous creation so it is not reused.
        mCurrentBestLocation = null
        // The API client is built before the location manager is fetched; both are needed by
        // startLocationUpdates.
        buildGoogleApiClient()

        // Requires onAttach to have run, since mplBaseActivity is set there.
        locationManager = mplBaseActivity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-registers this fragment as the grade-item listener after returning from another
        // screen, but only once an adapter exists.
        if (fuelGradeAdapter != null) {
            FuelGradeAdapter.setOnItemClickListener(this)
        }
        // Rebuilds the station list only when a source location is known.
        if (sourceLocation != null) {
            buildStationList(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The host must be an MplBaseActivity; any other context throws ClassCastException here.
        mplBaseActivity = context as MplBaseActivity
        mplBaseActivity!!.forceUpgrade()
    }

}
