package com.obrelia.mplframework.fuelfinder.view.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.adapter.PlaceAutocompleteAdapter
import com.obrelia.mplframework.fragments.BaseFragment
import com.obrelia.mplframework.fuelfinder.listeners.IFuelFinderServiceListener
import com.obrelia.mplframework.fuelfinder.listeners.IOnStationDetails
import com.obrelia.mplframework.fuelfinder.model.FuelStationClusterItem
import com.obrelia.mplframework.fuelfinder.model.StationList
import com.obrelia.mplframework.fuelfinder.view.activity.MplFuelStationDetailsActivity
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelGradeAdapter
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelStationAdapter
import com.obrelia.mplframework.fuelfinder.view.manager.FuelGradeManager
import com.obrelia.mplframework.listeners.OnGeocodeFetchedListener
import com.obrelia.mplframework.model.fuelfinder.ServicesFacilitiesFilterModel
import com.obrelia.mplframework.utils.AppFlagHolder
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.Utility
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds

class MplFuelFinderFragment : BaseFragment(),
    View.OnClickListener, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMyLocationButtonClickListener, FuelStationAdapter.FuelStationItemClickListener,
    GoogleMap.OnMapClickListener, IFuelFinderServiceListener, IOnStationDetails, OnGeocodeFetchedListener,
    FuelGradeAdapter.OnItemClickListener, PlaceAutocompleteAdapter.OnNoResultListener, View.OnTouchListener,
    View.OnFocusChangeListener, LocationListener, LocationSource.OnLocationChangedListener,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>,
    android.location.LocationListener, OnMapReadyCallback {

    private val supremeFilter: ArrayList<ServicesFacilitiesFilterModel> = ArrayList()
    private lateinit var supremeFilterRV: RecyclerView
    private lateinit var supremeFilterTV: TextView
    private lateinit var supremeFilterRVLayout: ViewGroup
    private var fuelGradeAdapter: FuelGradeAdapter ?= null
    private var isFilterApplied: Boolean = false

    private val fuelStationList = ArrayList<Any>()
    private var selectedPremiumFilter: String ?= null

    private var isShowDialog: Boolean = false
    private var isFavouriteBtnEnable: Boolean = false
    private lateinit var linkEnableGps: TextView
    private var canCheckForLocationChange: Boolean = false
    private var map: GoogleMap ?= null
    private var myLocation: Location ?= null
    private var locationManager: LocationManager? = null
    private var mContext: Context ?= null
    private var mplBaseActivity: MplBaseActivity ?= null
    private var builder: LatLngBounds.Builder ?= null
    private lateinit var editSearch: AutoCompleteTextView
    private lateinit var filterCountTV: TextView
    private var fromProfileScreen: Boolean = false
    private var stationList: List<StationList> ?= null
    private var baseStationList: List<StationList> ?= null
    private var clusterItems: MutableList<FuelStationClusterItem>? = null
    private lateinit var blankView: LinearLayout
    private var canShowMobilePayStations: Boolean = false
    private var mapView: SupportMapFragment ?= null
    private var mGoogleApiClient: GoogleApiClient ?= null
    private var mRequestingLocationUpdates: Boolean = false

    private var gpsDisabled: Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    override fun onServicesFilterItemClick(position: Int) {
        try{
            // All grades are deselected first so exactly one stays selected after this click.
            FuelGradeManager.resetFuelGrade(supremeFilter)
            FuelGradeManager.setFuelGradeText(supremeFilter[position].servicesFilterKey, supremeFilterTV, supremeFilterRV, supremeFilterRVLayout)
            // The premium filter list is indexed by the same position as supremeFilter, so both
            // lists must stay the same length and order.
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

    override fun onResume() {
        super.onResume()
        // These product types never show the fuel-grade filter row, so it is hidden on every
        // resume.
        if(Utility.isProductTypeGermany()||Utility.isProductTypeNorway()||Utility.isProductTypeBene()){
            if(supremeFilterRVLayout.visibility==View.VISIBLE)
            supremeFilterRVLayout.visibility=View.GONE
        }
        if(map!=null){
            // The update flag is cleared before the reload so a repeated resume does not request
            // the station list twice. The map's current centre becomes the stored search position.
            if(FirstFuelApplication.getInstance().ismStationUpdateNeeded()){
                FirstFuelApplication.getInstance().setmStationUpdateNeeded(false)
                val currentLocation = getLatLang(map!!)
                AppFlagHolder.getInstance().setLatitude(currentLocation.latitude.toString())
                AppFlagHolder.getInstance().setLongitude(currentLocation.longitude.toString())
                // clusterItems must already be set whenever a station update is pending with a map
                // present; a null list throws here.
                clusterItems!!.clear()
                isFavouriteBtnEnable = AppFlagHolder.getInstance().isFavoriteStationEnabled()
                callStationListApi(currentLocation.latitude, currentLocation.longitude, "")
            }

            isFilterApplied = FirstFuelApplication.getInstance().isApplyStationFilter()
            // With a station filter applied, the rest of this block is skipped: no
            // location-settings check, no filter badge update and no map view resume for this
            // pass.
            if(isFilterApplied){return}
            // The flag is cleared before checking so the location-settings prompt runs at most
            // once per request, even if permissions are missing.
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
                // The badge shows how many filter preferences are stored, e.g. three entries shows
                // "3"; no entries hides it but keeps its space.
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
        // Fine permission is only honoured when a LocationManager exists; coarse permission alone
        // triggers the provider check even without one.
        if(locationManager != null && ContextCompat.checkSelfPermission(mplBaseActivity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
            checkForGPSandNetworkProvider()
        }
        else if(ContextCompat.checkSelfPermission(mplBaseActivity!!, Manifest.permission.ACCESS_COARSE_LOCATION ) == PERMISSION_GRANTED){
            checkForGPSandNetworkProvider()
        }
        // mGoogleApiClient must be created before the first resume; a null client throws here.
        // Updates restart either when already requested on a connected client, or once after GPS
        // was reported disabled.
        if(mGoogleApiClient!!.isConnected && mRequestingLocationUpdates) {
            startLocationUpdates()
        } else if(gpsDisabled){
            gpsDisabled=false
            startLocationUpdates()
        }
    }

    override fun onStart() {
        super.onStart()
        blankView.visibility = View.GONE
        if (mGoogleApiClient != null)
            mGoogleApiClient!!.connect()
    }

    override fun onStationClick(position: Int) {
        // The list can hold items other than stations; only station entries open the details
        // screen.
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
            // A cancelled filter sends no filter keys even if preferences are still stored. Keys
            // are joined with commas, e.g. {"atm", "shop"} becomes "atm,shop".
            if(filterPref != null && !FirstFuelApplication.getInstance().isFilterCanceled()){
                val sb = StringBuilder()
                for (key in filterPref.keys) {
                    sb.append(key).append(",")
                }
                filter = sb.toString()
            }
            // The trailing-comma trim below relies on filter being non-empty; an empty filter
            // preference map yields an empty string and no "filter" extra is sent.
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
     * The received list is stored even when the fragment is detached so it is available once it is
     * added again.
     */
    override fun onStationDetails(stationListDetails: List<StationList>?) {
        baseStationList = stationListDetails
        stationList = baseStationList
        if (!isAdded) {
            return
        }

        Utility.hideProgressDialog()

        // Progress is hidden before the station list is rebuilt without the mobile-pay
        // restriction.
        mobilePayOption(false)
    }

    override fun onStationListReceived(stationList: List<StationList>?) {
        pushCurrentSearchedLocation()
        try {
            linkEnableGps.visibility = View.GONE
        } catch (e: Exception) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
        }
        // The progress dialog is hidden here only while this fragment is still the activity's
        // current fragment; if it is detached and another fragment is current, the dialog is left
        // for that fragment to manage.
        if (!isAdded && mplBaseActivity!!.currentFrament is MplFuelFinderFragment) {
            Utility.hideProgressDialog()
            return
        }

        // Mobile-pay display is reset on every new list and decided again by
        // checkForMobilePayStations.
        canShowMobilePayStations = false

        // Null and empty results are handled alike: the favourites view is switched off and all
        // stations are shown.
        if (stationList == null || stationList.isEmpty()) {
            // The no-favourites popup is shown once per request, since isShowDialog is cleared
            // before showing it.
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
        blankView.visibility = View.VISIBLE
        // locationManager must be set before the fragment stops; a null manager throws here.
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

        // Returning false lets the view still handle the touch normally after the cursor and
        // keyboard changes.
        return false
    }


}
