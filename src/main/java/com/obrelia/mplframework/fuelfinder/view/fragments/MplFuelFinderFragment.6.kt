package com.obrelia.mplframework.fuelfinder.view.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.R
import com.obrelia.mplframework.adapter.PlaceAutocompleteAdapter
import com.obrelia.mplframework.controller.MplFuelFinderFragmentController
import com.obrelia.mplframework.fragments.BaseFragment
import com.obrelia.mplframework.fuelfinder.listeners.IFuelFinderServiceListener
import com.obrelia.mplframework.fuelfinder.listeners.IOnStationDetails
import com.obrelia.mplframework.fuelfinder.model.StationList
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelGradeAdapter
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelStationAdapter
import com.obrelia.mplframework.listeners.OnGeocodeFetchedListener
import com.obrelia.mplframework.utils.AppFlagHolder
import com.obrelia.mplframework.utils.Utility
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.Locale
import java.util.Objects
import kotlin.jvm.JvmStatic

class MplFuelFinderFragment : BaseFragment(), View.OnClickListener, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMyLocationButtonClickListener, FuelStationAdapter.FuelStationItemClickListener, GoogleMap.OnMapClickListener,
    IFuelFinderServiceListener, IOnStationDetails, OnGeocodeFetchedListener,
    FuelGradeAdapter.OnItemClickListener, PlaceAutocompleteAdapter.OnNoResultListener,
    View.OnTouchListener, View.OnFocusChangeListener, LocationListener, LocationSource.OnLocationChangedListener,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    ResultCallback<LocationSettingsResult>, android.location.LocationListener, OnMapReadyCallback {
    private var map: GoogleMap? = null
    private var mapBound = false

    private lateinit var llMsgContainer: LinearLayout
    private lateinit var editSearch: AutoCompleteTextView
    private lateinit var rvStations: RecyclerView
    private lateinit var txtNoStationsMsg: TextView
    private var stationList: MutableList<StationList>? = null

    private var builder: LatLngBounds.Builder? = null
    private var placesClient: PlacesClient? = null

    private var mplFuelFinderFragmentController: MplFuelFinderFragmentController? = null
    private var fuelStationAdapter: FuelStationAdapter? = null
    private var canShowMobilePayStations = false //Mobile pay filter flag
    private lateinit var btnViewStations: Button
    private var itemTappedFromSearchList = false
    private var gpsDisabled = false
    private var sourceLocation: Location? = null

    private var previousLocation: Location? = null
    private var publishedLocation: Location? = null

    private var markerWithWifi: BitmapDescriptor? = null
    private var markerWithoutWifi: BitmapDescriptor? = null
    private var favMarkerWithWifi: BitmapDescriptor? = null
    private var favMarkerWithoutWifi: BitmapDescriptor? = null

    private var placeAutocompleteAdapter: PlaceAutocompleteAdapter? = null
    private var allStations = false

    private var moveCamera = true
    private var searchedPlaceName: String? = null
    private var fromCameraChange = false
    private var canRequest = true

    /**
     * Camera moves are debounced. Each change is handled 200 ms later, and only the first one
     * while moveCamera is true triggers a location lookup for the camera target. Later changes
     * instead re-arm the gate via animateCameraRecall, so a drag that fires many callbacks asks
     * for at most one lookup per window.
     */
    private val cameraChangeListener = GoogleMap.OnCameraChangeListener { cameraPosition ->
        Handler().postDelayed({
            if (moveCamera) {
                moveCamera = false
                // The lookup is at the visible camera centre, not the device position, and passes
                // fromCameraChange so the result handling can tell a map pan from a search.
                mplFuelFinderFragmentController?.getLocationDetails(cameraPosition.target.latitude, cameraPosition.target.longitude, 1, fromCameraChange, this@MplFuelFinderFragment)
            } else {
                animateCameraRecall()
            }
        }, 200)
    }

    private fun animateCameraRecall() {
        // Re-enables lookups 600 ms after a suppressed change. A continuous drag keeps postponing
        // nothing, but each suppressed event schedules its own re-arm.
        Handler().postDelayed({ moveCamera = true }, 600)
    }

    private fun mobilePayOption(reload: Boolean) {
        fuelStationAdapter?.updateDivider(true)
        try {
            allStations = false
            showMobilePayEnabledUI()
            if (!canShowMobilePayStations) {
                // This allows a new station request, since the mobile-pay filter shows nothing
                // here.
                canRequest = true
                rvStations.visibility = View.GONE
                // The message is written only when the container is hidden, so a message already
                // on screen is not replaced.
                if (llMsgContainer.visibility == View.GONE) {
                    // With a searched place name the message names it. Otherwise a generic
                    // subtitle is used.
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

    @SuppressLint("NotifyDataSetChanged")
    private fun noResultFound() {
        map?.clear()
        // The map is cleared first, then the user's own location is drawn again and the camera is
        // moved, so the empty result still shows position.
        publishMyLocation(getMyLocation())
        pushCurrentSearchedLocation()
        stationList?.clear()
        canRequest = true
        rvStations.visibility = View.GONE
        showNoStationMsgView()
        fuelStationAdapter?.notifyDataSetChanged()
        // The progress dialog is hidden only while the fragment is attached.
        if (isAdded) {
            Utility.hideProgressDialog()
        }
        // map is dereferenced without a check, so this assumes the map is ready whenever the
        // button is visible.
        if (btnViewStations.visibility == View.VISIBLE) {
            map!!.setOnCameraChangeListener(cameraChangeListener)
        }
    }

    private fun onPermissionDenied() {
        Utility.hideProgressDialog()
        publishStatus(1)
    }

    /**
     * Go to searched or current location
     */
    private fun pushCurrentSearchedLocation() {
        if (publishedLocation != null) {
            val lng = LatLng(publishedLocation!!.latitude, publishedLocation!!.longitude)
            // The listener is detached before the programmatic move so that moving or zooming here
            // does not itself look like a user pan and start another station lookup.
            map?.setOnCameraChangeListener(null)
            // When the location came from a camera pan the camera is already there, so it is left
            // alone. Otherwise it jumps to the point and then zooms to level 10.
            if (!fromCameraChange) {
                map?.moveCamera(CameraUpdateFactory.newLatLng(lng))
                map?.animateCamera(CameraUpdateFactory.zoomTo(10f))
            }
            // The listener is reattached only while the view-stations button is shown. The 200 ms
            // delay lets the camera callbacks from the move above fire while it is still detached.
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
        var markerIcon: BitmapDescriptor?
        var showProduct: String?

        if (stationList!=null && !stationList.isNotShowOnMap) {
            val isFav = stationList.isPreferred
            // Price markers are used only for these product types, and only when the first product
            // has a non-empty unit price. Every other station gets one of the four preloaded
            // icons.
            markerIcon = if ((Utility.isProductTypeGermany() || Utility.isProductTypeNorway() || Utility.isProductTypeBene()) && stationList.productsDetails != null && !stationList.productsDetails!!.isEmpty() && !TextUtils.isEmpty(stationList.productsDetails!![0].unitPrice)) {
                try {
                    val price = stationList.productsDetails!![0].unitPrice
                    // One marker view from the controller is restyled and rendered to a bitmap for
                    // each station. The background depends on favourite and mobile-pay state.
                    val view = mplFuelFinderFragmentController!!.markerViewWithPrice!!
                    val root = view.findViewById<ViewGroup>(R.id.mapMarkerRootView)
                    if (stationList.hasMobilePay) {
                        root.background = ContextCompat.getDrawable(view.context, if (isFav) R.drawable.favorate_marker_mobile_pay_price else R.drawable.marker_mobile_pay_price)
                    } else {
                        root.background = ContextCompat.getDrawable(view.context, if (isFav) R.drawable.favorate_marker_no_mobile_pay_price else R.drawable.marker_no_mobile_pay_price)
                    }
                    val txtPrice = view.findViewById<TextView>(R.id.markerPriceTV)
                    if (price!!.contains(".")) {
                        // The price is split on the decimal point with trailing empty parts
                        // dropped. For example, "1.459" gives ["1", "459"].
                        val isWholeNumberPrice = price.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray().isNotEmpty()
                        if (isWholeNumberPrice) {
                            // This is the number of digits after the point. For "1.459" it is 3,
                            // which is more than 2, so the main text becomes "1.45" and the suffix
                            // view shows "9". With two or fewer decimals neither text view is
                            // written here.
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

            // The snippet carries the station's list position as text, so a tapped marker can be
            // tied back to its entry.
            map!!.addMarker(MarkerOptions().icon(markerIcon).snippet("" + position).position(latLng))
            // The builder may be null, in which case the marker is still added but no bounds are
            // collected.
            builder?.include(latLng)
        }
    }

    companion object {
        private val TAG = MplFuelFinderFragment::class.java.simpleName

        @JvmStatic
        fun newInstance() = MplFuelFinderFragment()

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
            // Setting mapBound marks the coming result as coming from a search.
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
                // Setting fromCameraChange to false makes pushCurrentSearchedLocation move the
                // camera to the picked place.
                fragment.fromCameraChange = false
                fragment.searchedPlaceName = place.displayName
                // sourceLocation is reused if it exists, and only its coordinates are overwritten.
                if (fragment.sourceLocation == null) {
                    fragment.sourceLocation = Location("")
                }
                Objects.requireNonNull(place.location)?.latitude?.let { fragment.sourceLocation!!.latitude = it }
                Objects.requireNonNull(place.location)?.longitude?.let { fragment.sourceLocation!!.longitude = it }
                // The searched location is a separate Location stamped with the current time, so
                // it does not share state with sourceLocation.
                val searchedLocation = Location("")
                Objects.requireNonNull(place.location)?.latitude?.let { searchedLocation.latitude = it }
                Objects.requireNonNull(place.location)?.longitude?.let { searchedLocation.longitude = it }
                searchedLocation.time = System.currentTimeMillis()
                fragment.setSearchedLocation(searchedLocation)
                fragment.itemTappedFromSearchList = true
                // previousLocation is cleared before publishing, so the new search is not compared
                // against the last device location.
                fragment.previousLocation = null
                fragment.publishLocationUpdates(fragment.sourceLocation)
            }.addOnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Place not found: " + exception.message)
                }
            }
        }

        private fun mapStartIntentSenderForResult(
            fragment: MplFuelFinderFragment,
            it: ActivityResult
        ) {
            // RESULT_OK means the location-settings dialog enabled location, so tracking restarts
            // with a timeout. Cancel records GPS as disabled and publishes status 1. Other result
            // codes change nothing.
            if (it.resultCode == Activity.RESULT_OK) {
                fragment.gpsDisabled = false
                fragment.requestTimeOut()
                fragment.startLocationUpdates()
            } else if (it.resultCode == Activity.RESULT_CANCELED) {
                fragment.publishStatus(1)
                fragment.gpsDisabled = true
            }
        }

        private fun clearCameraChangeListener(
            fragment: MplFuelFinderFragment,
            cameraPosition: CameraPosition
        ) {
            // The listener is removed whatever the camera position is. map must already be set.
            fragment.map!!.setOnCameraChangeListener(null)
        }

        private fun onMapReadyStatus(fragment: MplFuelFinderFragment, status: Int) {
            // Only status 1 resets to the default map view. Every other status is ignored.
            if (status == 1) {
                fragment.showMapDefaultView()
            }
        }

        private fun publishLocationTouch(
            fragment: MplFuelFinderFragment,
            v: View?,
            event: MotionEvent?
        ): Boolean {
            // Touching the search box makes it focusable again and resets the map view.
            fragment.editSearch.isFocusableInTouchMode = true
            fragment.showMapDefaultView()
            // Returning false leaves the touch unconsumed, so the field still gets its normal
            // focus and cursor handling.
            return false
        }
    }
}
