package com.obrelia.mplframework.fuelfinder.view.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mpl.common.config.ConfigManager
import com.obrelia.mplframework.R
import com.obrelia.mplframework.adapter.PlaceAutocompleteAdapter
import com.obrelia.mplframework.controller.MplFuelFinderFragmentController
import com.obrelia.mplframework.enums.CommonEnums
import com.obrelia.mplframework.fragments.BaseFragment
import com.obrelia.mplframework.fuelfinder.listeners.IFuelFinderServiceListener
import com.obrelia.mplframework.fuelfinder.listeners.IOnStationDetails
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
import java.util.Objects

class MplFuelFinderFragment : BaseFragment(), View.OnClickListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMyLocationButtonClickListener,
        FuelStationAdapter.FuelStationItemClickListener,
        GoogleMap.OnMapClickListener, IFuelFinderServiceListener, IOnStationDetails, OnGeocodeFetchedListener,
        FuelGradeAdapter.OnItemClickListener, PlaceAutocompleteAdapter.OnNoResultListener,
        View.OnTouchListener, View.OnFocusChangeListener, LocationListener,
        LocationSource.OnLocationChangedListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>, android.location.LocationListener,
        OnMapReadyCallback {

    private lateinit var placeAutocompleteAdapter: PlaceAutocompleteAdapter

    private var mplFuelFinderFragmentController: MplFuelFinderFragmentController? = null

    private var favouriteImg: ImageView? = null
    private lateinit var rlListHolder: RelativeLayout
    private lateinit var filterCountTV: TextView
    private var mContext: Context? = null
    private lateinit var closeImg: ImageView
    private var map: GoogleMap? = null

    private lateinit var linkEnableGps: TextView
    private lateinit var llMsgContainer: LinearLayout
    private lateinit var txtNoStationsMsg: TextView
    private lateinit var rvStations: RecyclerView
    private lateinit var btnViewStations: Button
    private lateinit var btnAllStations: Button
    private lateinit var btnMobilePay: Button
    private lateinit var blankView: LinearLayout
    private lateinit var editSearch: AutoCompleteTextView
    private val supremeFilter = ArrayList<ServicesFacilitiesFilterModel>()
    private lateinit var fuelGradeAdapter: FuelGradeAdapter
    private lateinit var mAutocompleteClickListener: AdapterView.OnItemClickListener

    private lateinit var supremeFilterTV: TextView
    private lateinit var supremeFilterRV: RecyclerView
    private lateinit var supremeFilterHeaderLayout: ViewGroup
    private lateinit var supremeFilterRVLayout: ViewGroup
    private var selectedPremiumFilter: String? = null
    private lateinit var btnCurrentLocation: ImageButton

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


        // The clear icon starts out invisible rather than gone, so it keeps its space in the
        // search bar and the layout does not shift when it appears.
        closeImg.visibility = View.INVISIBLE
        // mAutocompleteClickListener must be initialised before initUI runs. It is lateinit, so
        // reading it here would throw if it were not yet set.
        editSearch.onItemClickListener = mAutocompleteClickListener

        // The adapter reports search progress through the layout's progress bar and tells this
        // fragment about empty results through setmListener.
        placeAutocompleteAdapter = PlaceAutocompleteAdapter(activity, searchProgressDialog)

        placeAutocompleteAdapter.setmListener(this)
        editSearch.setAdapter(placeAutocompleteAdapter)

        supremeFilterRV.layoutManager = LinearLayoutManager(supremeFilterRV.context)
        back_btn.visibility = View.GONE
        // The premium fuel-grade filter is only shown and loaded for the Germany and Bene product
        // types. All other product types hide the header.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            supremeFilterHeaderLayout.visibility = View.VISIBLE
            loadPremiumFilterDetails()
        } else {
            supremeFilterHeaderLayout.visibility = View.GONE
        }
        val mLayoutManager = LinearLayoutManager(this.mContext)
        mLayoutManager.orientation = OrientationHelper.VERTICAL
        rvStations.setLayoutManager(mLayoutManager)
        // Fixed size tells the RecyclerView that item changes never alter its own dimensions, so
        // it can skip relayout of the list container.
        rvStations.setHasFixedSize(true)

        editSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //Hiding keyboard from softkeyboard
                Utility.hideSoftKeyboard(activity)
                //getting the search value
                val temp = v.text.toString()
                // An empty query does nothing, but the action is still consumed, so the keyboard's
                // search key never falls through to the default handling.
                if (temp != "") {
                    //check popup
                    if (editSearch.isPopupShowing) {
                        // The outside-UK popup flag is reset before the simulated selection, so
                        // that selection can show the popup again.
                        AppFlagHolder.getInstance().setOutsideUkPopUpShownInFragment(false)
                        // This fires the autocomplete item listener with null views and position
                        // 0, as if the first suggestion had been tapped. It only happens while the
                        // suggestion popup is showing.
                        editSearch.onItemClickListener.onItemClick(null, null, 0, 0)
                        // The typed text is put back after the simulated pick, because the item
                        // click may have replaced the field's contents.
                        editSearch.setText(temp)
                    }
                }
                // Returning true marks IME_ACTION_SEARCH as handled. Other editor actions return
                // false and keep their default behaviour.
                return@setOnEditorActionListener true
            }
            false
        }


        editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                editSearch.isCursorVisible = true
                val value = s.toString()
                // Trimming removes every character up to and including a space. Text made only of
                // whitespace or control characters therefore counts as empty and hides the clear
                // button.
                if (value.trim { it <= ' ' }.length > 0) {
                    closeImg.visibility = View.VISIBLE
                } else {
                    closeImg.visibility = View.INVISIBLE

                    // The favourite icon is shown again only when the save-station feature flag is
                    // on and the field is empty.
                    if (ConfigManager.getBoolean("featureFlags", "saveStationEnabled", false)) {
                        favouriteImg?.visibility = View.VISIBLE
                    }
                }
            }
        })
        editSearch.setOnTouchListener(this)
        editSearch.onFocusChangeListener = this

        // Both branches call showMapDefaultView, so every product type gets the same default map
        // view.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway() || Utility.isProductTypeUk() || Utility.isProductTypeBene()) {
            showMapDefaultView()
        } else {
            showMapDefaultView()
        }
        if (ConfigManager.getBoolean("featureFlags", "saveStationEnabled", false)) {
            //Favourite module
            if (favouriteImg != null) {
                // The click listener is only attached when the feature flag is on. When it is off,
                // the icon stays unresponsive even if it is visible.
                favouriteImg!!.setOnClickListener(this)
            }
        }

        // The controller must be set before initUI runs, because the !! throws a
        // NullPointerException otherwise.
        mplFuelFinderFragmentController!!.handleKeyboardDisplay(this, view)
    }

    private fun loadPremiumFilterDetails() {

        try {
            val data = PreferenceUtil.instance().getStringParam("default_fuel_grade")

            /*
                Load premium filter
             */
            if (data.equals("null")) {
                // The stored grade is compared with the literal text "null", not a Kotlin null, so
                // this branch covers a preference that was never set to a real grade. It appends
                // without clearing, so a second call would list every grade twice.
                supremeFilter.addAll(FuelGradeManager.fuelGradeList)
            } else {
                // Clearing first means that reloading with a saved grade replaces the list instead
                // of adding to it.
                supremeFilter.clear()
                val fuelgradeList = FuelGradeManager.getSelectedFuelGradeList(data, FuelGradeManager.fuelGradeList)
                supremeFilter.addAll(fuelgradeList)
            }

            if (supremeFilter != null && !supremeFilter.isEmpty()) {

                if (!data.equals("null")) {
                    //if premium filter checked
                    selectedPremiumFilter = Objects.requireNonNull(FuelGradeManager.getFuelGrade(data))!!.servicesFilterCategory
                    FuelGradeManager.setFuelGradeText(Objects.requireNonNull(FuelGradeManager.getFuelGrade(data))!!.servicesFilterKey, supremeFilterTV, supremeFilterRV, supremeFilterRVLayout)
                } else {
                    // With no saved grade, the selection is CommonEnums.none rather than null, so
                    // later code can read it without a null check.
                    selectedPremiumFilter = CommonEnums.none.toString()
                    //------------------------Sydalio texts----------------------------------------------
                    FuelGradeManager.setFuelGradeDefaultText(`$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.select_Your_fuel_grade), supremeFilterTV, supremeFilterRV, supremeFilterRVLayout)
                }

                // Each load creates a fresh adapter with an empty HashMap, so no grade starts out
                // marked in the adapter's map.
                fuelGradeAdapter = FuelGradeAdapter(supremeFilterRV.context, supremeFilter, HashMap<String, Boolean>())
                supremeFilterRV.adapter = fuelGradeAdapter
                // The listener is set through FuelGradeAdapter itself, not through the new
                // instance, so this fragment is the one registered there.
                FuelGradeAdapter.setOnItemClickListener(this)

            }
        } catch (e: Exception) {
            // Any failure while reading the preference or building the list is only logged. The
            // premium filter header stays visible but may have no adapter.
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)

        }

    }

}
