package com.obrelia.mplframework.fuelfinder.view.fragments

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.location.Location
import android.text.TextUtils
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.mpl.common.config.ConfigManager
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.adapter.PlaceAutocompleteAdapter
import com.obrelia.mplframework.config.Config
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
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.Utility
import com.obrelia.mplframework.widget.mapcluster.ClusterManager
import com.google.android.gms.common.GoogleApiAvailability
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
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.jvm.JvmStatic

class MplFuelFinderFragment : BaseFragment(),
	View.OnClickListener,
	GoogleMap.OnMarkerClickListener,
	GoogleMap.OnMyLocationButtonClickListener,
	FuelStationAdapter.FuelStationItemClickListener,
	GoogleMap.OnMapClickListener,
	IFuelFinderServiceListener,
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
	private var selectedPremiumFilter: String? = null
	private var sourceLocation: Location? = null

	private var isFilterApplied: Boolean = false
	private var stationList: MutableList<StationList>? = null

	private val fuelStationList = ArrayList<Any>()

	private lateinit var cameraChangeListener: GoogleMap.OnCameraChangeListener

	private val apiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
	private var mPlayServiceRequestCode: Int = 0
	private var moveCamera: Boolean = true
	private var markerWithWifi: BitmapDescriptor? = null
	private var markerWithoutWifi: BitmapDescriptor? = null
	private var favMarkerWithWifi: BitmapDescriptor? = null
	private var favMarkerWithoutWifi: BitmapDescriptor? = null
	private var favouriteImg: ImageView? = null

	private var builder: LatLngBounds.Builder? = null
	private var clusterItems: MutableList<FuelStationClusterItem>? = null
	private var clusterManager: ClusterManager<FuelStationClusterItem>? = null
	private lateinit var editSearch: AutoCompleteTextView
	private var fromProfileScreen: Boolean = false
	private var fuelFinderViewModel: MplFuelFinderViewModel? = null
	private var fuelGradeAdapter: FuelGradeAdapter? = null
	private var fuelStationAdapter: FuelStationAdapter? = null
	private var gotLocation: Boolean = false
	private var itemTappedFromSearchList: Boolean = false
	private lateinit var linkEnableGps: TextView
	private lateinit var llMsgContainer: LinearLayout
	private var mContext: Context? = null
	private var mSearchedLocation: Location? = null
	private var map: GoogleMap? = null
	private var mplBaseActivity: MplBaseActivity? = null
	private var mplFuelFinderFragmentController: MplFuelFinderFragmentController? = null
	private var myLocation: Location? = null
	private var previousLocation: Location? = null
	private var publishedLocation: Location? = null
	private lateinit var rvStations: RecyclerView
	private lateinit var txtNoStationsMsg: TextView
	private var canRequest: Boolean = true
	private var canClearMap: Boolean = true

	@SuppressLint("ClickableViewAccessibility")
	fun publishLocationUpdates(location: Location?) {
		Utility.hideSoftKeyboard(activity)
		if (location != null) {
			publishedLocation = location
			gotLocation = true
			editSearch.setFocusable(false)
			// Once a location exists, the search box stops taking input and opens the separate
			// fuel finder search on any touch instead.
			editSearch.setOnTouchListener { v, event ->
				mplBaseActivity!!.openFuelFinderSearch(this)
				true
			}
			// A copy of the fix, kept so updateStations can repeat the request at the same point
			// after the filter changes.
			sourceLocation = Location("")
			sourceLocation!!.latitude = location.latitude
			sourceLocation!!.longitude = location.longitude
			sourceLocation!!.time = location.time

			if (canRequest) {
				// A fresh bounds builder per request; moveMap uses it only when it is non-null.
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
					// An empty filter map means no fuel type is chosen; only the premium filter,
					// if any, is sent. A null map skips both branches and sends nothing.
					if (filterPref != null && filterPref.isEmpty()) {
						// With no filter, a request goes out only if no outside-UK popup was shown
						// in the fragment yet, or if the filter is applied and the location came
						// from a search list tap.
						if (!FirstFuelApplication.getInstance().isApplyStationFilter() && !AppFlagHolder.getInstance().isOutsideUkPopUpShownInFragment()
							|| FirstFuelApplication.getInstance().isApplyStationFilter() && itemTappedFromSearchList
						) {
							var selectedPremiumFilters = ""
							// The premium filter is added only for the Germany, Norway and Bene
							// product types; elsewhere it is ignored.
							if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway() || Utility.isProductTypeBene()) {
								if (selectedPremiumFilter != null) {
									selectedPremiumFilters = selectedPremiumFilter!!
								}
							}
							if (mplFuelFinderFragmentController!!.checkPermission(activity)) {
								// Reload only when the user has moved more than 50 metres since the last request
								if (previousLocation == null || (myLocation != null && myLocation!!.distanceTo(previousLocation!!) > 50)) {
									// Cleared before the call so later location fixes do not start
									// another request; it is set back to true only when GPS is
									// reported disabled or unavailable.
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
							// Records the location this pass ran with, so the next fix measures
							// its 50 metre distance from here even when no request was sent.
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
						callStationListApi(
							location.latitude,
							location.longitude,
							fuelSelectedStr.substring(0, fuelSelectedStr.length - 1))
					}
				}
			}
		} else {
			// A null fix clears the search-tap flag, so a later fix is not treated as coming from
			// the search list.
			itemTappedFromSearchList = false
			// The views below need the fragment to be attached.
			if (!isAdded) {
				return
			}
			val isGeoLocationSet = PreferenceUtil.instance()
				.getBooleanParam("IS_GEO_LOCATION_SET")
			// When a geo location was set before, the GPS-disabled message is shown without the
			// enable-GPS link; otherwise publishStatus(1) shows the link as well.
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
				publishStatus(1)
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

	fun updateCluster(clusterItems: ArrayList<FuelStationClusterItem>?) {
		this.clusterItems = clusterItems
		if (Config.fuelFinderMapHasClustering()) {
			addClusterItems()
		} else {
			if (map != null) {
				// Without clustering, plain markers are drawn around the current location;
				// myLocation must already be set or this throws.
				addMarkers(map!!, clusterItems, LatLng(
					myLocation!!.latitude,
					myLocation!!.longitude))
			}
		}
	}

	private fun addClusterItems() {
		clusterManager!!.clearItems()
		clusterManager!!.addItems(clusterItems)
	}

	private inner class CustomMarkerRenderer :
		DefaultClusterRenderer<FuelStationClusterItem?>,
		OnClusterClickListener<FuelStationClusterItem?>,
		OnClusterItemClickListener<FuelStationClusterItem?>,
		OnClusterItemInfoWindowClickListener<FuelStationClusterItem?> {

		constructor(context: Context, map: GoogleMap, clusterManager: ClusterManager<FuelStationClusterItem?>) : super(
			context,
			map,
			clusterManager) {
			clusterManager.setOnClusterClickListener(this)
			clusterManager.setOnClusterItemClickListener(this)
			clusterManager.setOnClusterItemInfoWindowClickListener(this)
		}

		override fun onBeforeClusterItemRendered(
			item: FuelStationClusterItem?,
			markerOptions: com.google.android.gms.maps.model.MarkerOptions
		) {
			super.onBeforeClusterItemRendered(item, markerOptions)
			var marker: BitmapDescriptor
			// Icon is picked from favourite state and wifi status; Boolean.valueOf gives true only
			// for "true" in any case, so null or other text uses the no-wifi icon. The four marker
			// descriptors must be set through their setters before rendering.
			if (item!!.getData()!!.isFromFavorite()) {
				if (java.lang.Boolean.valueOf(item.getData()!!.getWifiStatus())) {
					marker = favMarkerWithWifi!!
				} else {
					marker = favMarkerWithoutWifi!!
				}
			} else {
				if (java.lang.Boolean.valueOf(item.getData()!!.getWifiStatus())) {
					marker = markerWithWifi!!
				} else {
					marker = markerWithoutWifi!!
				}
			}
			markerOptions.icon(marker)
		}

		override fun getColor(clusterSize: Int): Int {
			return resources.getColor(R.color.black)
		}

		override fun getClusterTextAppearance(clusterSize: Int): Int {
			return R.style.ClusterIcons
		}

		override fun onClusterItemInfoWindowClick(clusterItem: FuelStationClusterItem) {}
		override fun onClusterItemClick(clusterItem: FuelStationClusterItem): Boolean {
			// Scrolls the list to the row whose msgId matches the tapped item, keeping the list
			// and map on the same station.
			for ((index, value) in clusterItems!!.withIndex()) {
				if (clusterItem.getMsgId() == value.getMsgId()) {
					if(::rvStations.isInitialized && clusterItems!=null && clusterItems!!.isNotEmpty() && clusterItems!!.size > index) {
						rvStations.scrollToPosition(index)
						scrollRvToCenter(index)
					}
				}
			}
			val textView = view!!.findViewById<TextView>(R.id.txt_marker)
			return true
		}

		override fun onClusterClick(cluster: Cluster<FuelStationClusterItem?>): Boolean {
			val builder1 = LatLngBounds.builder()
			for (item in cluster.getItems()) {
				builder1.include(item!!.position)
			}
			val bounds = builder1.build()
			try {
				// Padding is 50 px; the camera call may throw if the map has no layout yet, so the
				// error is logged and the click is still consumed.
				map!!.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
			} catch (error: Exception) {
				Logger.e(TAG, "Map Move Error=>" + error.message)
			}
			return true
		}
	}

	private fun addMarkers(
		map: GoogleMap,
		fuelStationClusterItems: List<FuelStationClusterItem>?,
		lastKnowLatLng: LatLng?
	) {
		if (fuelStationClusterItems != null && !fuelStationClusterItems.isEmpty()) {
			val markerOptions = MarkerOptions()
				.flat(true)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.current_location))
				.anchor(0.5f, 0.5f)
				.position(lastKnowLatLng!!)
			// The current-location marker is added only when a fix exists, though its position is
			// still read from lastKnowLatLng.
			if (myLocation != null) map.addMarker(markerOptions)
			for (i in fuelStationClusterItems.indices) {
				val item = fuelStationClusterItems[i]
				var icon: BitmapDescriptor
				var latLng: LatLng
				var myMarkerOptions: MarkerOptions
				// A station with missing data or an unset icon is logged and skipped so the
				// remaining markers are still drawn.
				try {
					if (item.getData()!!.isFromFavorite()) {
						if (java.lang.Boolean.valueOf(item.getData()!!.getWifiStatus())) {
							icon = favMarkerWithWifi!!
						} else {
							icon = favMarkerWithoutWifi!!
						}
					} else {
						if (java.lang.Boolean.valueOf(item.getData()!!.getWifiStatus())) {
							icon = markerWithWifi!!
						} else {
							icon = markerWithoutWifi!!
						}
					}
					latLng = LatLng(item.getData()!!.getLatitude(), item.getData()!!.getLongitude())
					myMarkerOptions = MarkerOptions()
						.position(latLng).icon(icon)
					map.addMarker(myMarkerOptions)
				} catch (error: Exception) {
					Logger.e(TAG, "AddMarker Error=>" + error.message)
				}
			}
			moveMap()
		}
	}

	fun moveMap() {
		if (builder != null && map != null) {
			try {
				val border = 110
				// Fits the bounds with 110 px padding, then zooms to level 10, which overrides the
				// fitted zoom. Building empty bounds throws, which is caught and logged.
				val cu = CameraUpdateFactory.newLatLngBounds(builder!!.build(), border)
				map!!.moveCamera(cu)
				map!!.animateCamera(CameraUpdateFactory.zoomTo(10f))
			} catch (e: Exception) {
				Logger.e(ContentValues.TAG, e.cause)
			}
		}
	}

	override fun onMyLocationButtonClick(): Boolean {
		return false
	}

	override fun onMarkerClick(marker: Marker): Boolean {
		return false
	}

	override fun onMapClick(latLng: LatLng) {
		if (mplBaseActivity != null) {
			mplBaseActivity!!.onFuelFinderBackPressed()
		}
	}

	override fun onCheckboxClicked(compoundButton: CompoundButton, b: Boolean) {}
	fun updateStations() {
		// Marks the filter as applied even when the fragment is detached and nothing is requested.
		isFilterApplied = true
		if (fuelGradeAdapter != null) {
			FuelGradeAdapter.setOnItemClickListener(this)
		}
		if (!isAdded) {
			return
		}
		val filterPref = FirstFuelApplication.getInstance().getFilterPref()
		if (filterPref != null && filterPref.isEmpty()) {
			// With no fuel type selected, the list is reloaded only if a location is known and the
			// filter was not cancelled.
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
			// On this branch the map holds at least one key, so the string is non-empty whenever
			// sourceLocation is set.
			if (sourceLocation != null && !TextUtils.isEmpty(fuelSelectedStr) && fuelSelectedStr.length > 0) {
				if (stationList != null) {
					stationList!!.clear()
				}
				clusterItems!!.clear()
				callStationListApi(
					sourceLocation!!.latitude,
					sourceLocation!!.longitude,
					fuelSelectedStr.substring(0, fuelSelectedStr.length - 1))
			}
		}
	}


	private fun callStationListApi(latitude: Double, longitude: Double, fuel: String?) {

		try {
			mplFuelFinderFragmentController!!.stationListFromNetwork(
				latitude,
				longitude,
				fuel)
		} catch (networkError: NetworkError) {
			Logger.e(ContentValues.TAG, "Network not available")
		}
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.imgBtnFilter -> openFilterFragment()
			R.id.imgBtnBack -> activity!!.onBackPressed()
			R.id.link_enable_gps -> {
				Utility.showProgressDialog(
					mContext,
					getString(R.string.progress_bar_loading_msg))
				// Asks for one best-effort fix with a 10 second timeout when the user taps the
				// enable-GPS link.
				SmartLocation.with(mContext).location(FuelFinderLocationProvider(this))
					.config(LocationParams.BEST_EFFORT).oneFix()
					.timeout(10000).start(this)
			}
			R.id.favouriteImg -> {
				val intent = Intent(context, FavoriteStationsOnMapActivity::class.java)
				activity!!.startActivityForResult(intent, REQUEST_CODE_SAVE_STATION)
			}
		}
	}

	private fun noResultFound() {
		txtNoStationsMsg.setText(R.string.noStationFound)
		llMsgContainer.visibility = View.VISIBLE
		if (linkEnableGps.visibility == View.VISIBLE) {
			linkEnableGps.visibility = View.GONE
		}
		rvStations.visibility = View.GONE
	}

	private fun showNoStationMsgView() {
		txtNoStationsMsg.setText(R.string.noStationFound)
		llMsgContainer.visibility = View.VISIBLE
		rvStations.visibility = View.GONE
	}

	override fun onFuelStationItemClick(pos: Int) {
		if (fromProfileScreen) {
			// From the profile screen a station can be saved only if it has a price; an empty
			// price or "0.00" shows an alert instead.
			if (TextUtils.isEmpty(stationList!![pos]!!.getPrice()) || "0.00".equals(
					stationList!![pos]!!.getPrice(),
					ignoreCase = true)
			) {
				Utility.showAlertMessage(
					mContext!!,
					`$InternalALPlugin`.getStringNoDefaultValue(
						mContext, R.string.price_not_available))
			} else {
				mplFuelFinderFragmentController!!.saveFavouriteStationService(stationList!![pos])
			}
		} else {
			// Otherwise the tap opens station details; pos must index stationList.
			mplBaseActivity!!.nextScreen(AppConstants.SCREEN_FUEL_STATION_DETAIL, stationList!![pos]!!,false)
		}
	}

	fun requestPermissionDenied() {
		linkEnableGps.visibility = View.GONE
		showNoStationMsgView()
	}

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

	@SuppressLint("MissingPermission")
	fun publishMyLocation(location: Location?) {
		if (location != null) {
			myLocation = location
			val latLng = LatLng(myLocation!!.latitude, myLocation!!.longitude)
			// canClearMap gates redrawing the location marker or cluster items and saving the
			// coordinates as strings in AppFlagHolder.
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
				// The camera listener is detached first so the programmatic move below does not
				// reach it; it is attached again only on the first fix.
				map!!.setOnCameraChangeListener(null)
				// moveCamera is true only until the first fix, so later fixes do not pull the
				// camera away from where the user has moved it.
				if (moveCamera) {
					moveCamera = false
					map!!.setOnCameraChangeListener(cameraChangeListener)
					map!!.moveCamera(CameraUpdateFactory.newLatLng(latLng))
					map!!.animateCamera(CameraUpdateFactory.zoomTo(10F))
					map!!.setIndoorEnabled(false)
				}
				// Needs the location permission, which the lint suppression assumes was granted
				// before fixes arrive.
				map!!.setMyLocationEnabled(true)
			}
		}
	}

	/**
	 * Status 2 shows the Play services error dialog, status 1 shows the GPS-disabled message with
	 * the enable link and allows a new request; other values only hide the progress dialog.
	 */
	fun publishStatus(status: Int) {
		Utility.hideProgressDialog()
		when (status) {
			2 -> {
				val dialog = apiAvailability.getErrorDialog(
					mplBaseActivity!!,
					mPlayServiceRequestCode,
					9000)
				// getErrorDialog can return null, which throws here.
				dialog!!.show()
			}
			1 -> {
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

	fun setSearchedLocation(searchedLocation: Location?) {
		mSearchedLocation = searchedLocation
	}

	override fun onPause() {
		super.onPause()
	}

	val isEditSearchSelected: Boolean
		get() = editSearch.isSelected
	/**
	 * True when the filter map has at least one key.
	 */
	private val isFilterShown: Boolean
		get() {
			var isFilterShown = false
			for (key in FirstFuelApplication.getInstance().getFilterPref().keys) {
				isFilterShown = true
			}
			return isFilterShown
		}

	companion object {
		@JvmStatic
        fun newInstance(): MplFuelFinderFragment {
			return MplFuelFinderFragment()
		}
	}

}
