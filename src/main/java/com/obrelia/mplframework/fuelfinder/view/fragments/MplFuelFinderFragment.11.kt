/*
 * Shows fuel stations both on a Google map and in a RecyclerView list, and keeps the two in step.
 * Station items arrive through updateCluster, which either hands them to a ClusterManager or draws
 * one marker per station plus a current-location marker and then fits the camera with moveMap.
 * Each station icon is one of four preloaded bitmaps, chosen by favourite flag and wifi status.
 * Tapping a marker scrolls the list to the matching row. Tapping a row either saves a favourite,
 * when opened from the profile screen, or opens station details.
 */
package com.obrelia.mplframework.fuelfinder.view.fragments

// What stays of another revision of MplFuelFinderFragment once its usable members moved into
// MplFuelFinderFragment.kt: clustering through android-maps-utils renderers, SmartLocation, and
// names it never imports. It is left out of the build (see README).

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
	/**
	 * Indexed directly by adapter position in onFuelStationItemClick, so its order must match the
	 * list the adapter shows.
	 */
	private var stationList: MutableList<StationList>? = null

	private val fuelStationList = ArrayList<Any>()

	private lateinit var cameraChangeListener: GoogleMap.OnCameraChangeListener

	private val apiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
	private var mPlayServiceRequestCode: Int = 0
	private var moveCamera: Boolean = true
	/**
	 * The four icon descriptors are read with !! by the renderer and by addMarkers, so all four
	 * must be assigned before any station is drawn.
	 */
	private var markerWithWifi: BitmapDescriptor? = null
	private var markerWithoutWifi: BitmapDescriptor? = null
	private var favMarkerWithWifi: BitmapDescriptor? = null
	private var favMarkerWithoutWifi: BitmapDescriptor? = null
	private var favouriteImg: ImageView? = null

	/**
	 * moveMap fits the camera to these bounds and does nothing while the builder is null; a
	 * builder with no points throws on build(), and moveMap catches and logs that.
	 */
	private var builder: LatLngBounds.Builder? = null
	/**
	 * Shared by updateCluster, addClusterItems and onClusterItemClick; an item's index here is
	 * used as its RecyclerView position.
	 */
	private var clusterItems: MutableList<FuelStationClusterItem>? = null
	private var clusterManager: ClusterManager<FuelStationClusterItem>? = null
	private lateinit var editSearch: AutoCompleteTextView
	/**
	 * Switches onFuelStationItemClick between saving a favourite and opening station details.
	 */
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

	/**
	 * Always replaces the stored items first. With clustering on, clusterManager must already be
	 * non-null. Without clustering and with no map yet, the items are kept but nothing is drawn.
	 */
	fun updateCluster(clusterItems: ArrayList<FuelStationClusterItem>?) {
		this.clusterItems = clusterItems
		if (Config.fuelFinderMapHasClustering()) {
			addClusterItems()
		} else {
			if (map != null) {
				// Without clustering, plain markers are drawn around the current location;
				// the current-location marker is drawn only once myLocation is set.
				addMarkers(map!!, clusterItems, myLocation?.let { LatLng(
					it.latitude,
					it.longitude) })
			}
		}
	}

	private fun addClusterItems() {
		// Clearing before adding makes each update replace the previous set instead of piling onto
		// it.
		clusterManager!!.clearItems()
		clusterManager!!.addItems(clusterItems)
	}

	/**
	 * The constructor registers the renderer as the manager's cluster, item and info-window click
	 * listener, so creating the renderer is enough to wire up all three.
	 */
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

		/**
		 * Picks the favourite-with-wifi, favourite, wifi or plain icon, in that order of checks.
		 * For example, a favourite station whose wifi status is not true gets
		 * favMarkerWithoutWifi.
		 */
		override fun onBeforeClusterItemRendered(
			item: FuelStationClusterItem?,
			markerOptions: com.google.android.gms.maps.model.MarkerOptions
		) {
			super.onBeforeClusterItemRendered(item, markerOptions)
			var marker: BitmapDescriptor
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

		/**
		 * Every cluster gets the same black colour and ClusterIcons text style, whatever its size.
		 */
		override fun getColor(clusterSize: Int): Int {
			return resources.getColor(R.color.black)
		}

		override fun getClusterTextAppearance(clusterSize: Int): Int {
			return R.style.ClusterIcons
		}

		override fun onClusterItemInfoWindowClick(clusterItem: FuelStationClusterItem) {}
		/**
		 * Finds the list row whose getMsgId matches the tapped item and scrolls the list to it.
		 * The guard keeps the index inside clusterItems. Returning true consumes the click, so the
		 * map's default marker handling does not run.
		 */
		override fun onClusterItemClick(clusterItem: FuelStationClusterItem): Boolean {
			// The loop does not stop at the first match, so if two items share a msgId the list
			// ends on the later one.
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

		/**
		 * Fits the camera to the bounds of every member with 50 px padding. For a two-station
		 * cluster, the bounds are the box spanning both stations. newLatLngBounds with padding
		 * throws if the map has not been laid out yet, and that error is caught and logged.
		 */
		override fun onClusterClick(cluster: Cluster<FuelStationClusterItem?>): Boolean {
			val builder1 = LatLngBounds.builder()
			for (item in cluster.getItems()) {
				builder1.include(item!!.position)
			}
			val bounds = builder1.build()
			try {
				map!!.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
			} catch (error: Exception) {
				Logger.e(TAG, "Map Move Error=>" + error.message)
			}
			return true
		}
	}

	/**
	 * A null or empty list draws nothing at all: no current-location marker and no camera move.
	 */
	private fun addMarkers(
		map: GoogleMap,
		fuelStationClusterItems: List<FuelStationClusterItem>?,
		lastKnowLatLng: LatLng?
	) {
		if (fuelStationClusterItems != null && !fuelStationClusterItems.isEmpty()) {
			// The current-location marker is added only when a fix exists, and its position is
			// read from lastKnowLatLng.
			if (myLocation != null && lastKnowLatLng != null) {
				val markerOptions = MarkerOptions()
					.flat(true)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.current_location))
					.anchor(0.5f, 0.5f)
					.position(lastKnowLatLng)
				map.addMarker(markerOptions)
			}
			for (i in fuelStationClusterItems.indices) {
				val item = fuelStationClusterItems[i]
				var icon: BitmapDescriptor
				var latLng: LatLng
				var myMarkerOptions: MarkerOptions
				// Each station is wrapped separately, so one item with missing data or an unset
				// icon is logged and skipped while the rest are still drawn.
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
					// The position comes from the station data's latitude and longitude, not from
					// the cluster item's own position.
					latLng = LatLng(item.getData()!!.getLatitude(), item.getData()!!.getLongitude())
					myMarkerOptions = MarkerOptions()
						.position(latLng).icon(icon)
					map.addMarker(myMarkerOptions)
				} catch (error: Exception) {
					Logger.e(TAG, "AddMarker Error=>" + error.message)
				}
			}
			// The camera is moved once, after every marker has been added.
			moveMap()
		}
	}

	/**
	 * Jumps to the builder's bounds with 110 px padding, then animates the zoom to 10, which
	 * overrides the fitted zoom. For example, bounds that would fit at zoom 13 end up at zoom 10
	 * around the same centre.
	 */
	fun moveMap() {
		if (builder != null && map != null) {
			try {
				val border = 110
				val cu = CameraUpdateFactory.newLatLngBounds(builder!!.build(), border)
				map!!.moveCamera(cu)
				map!!.animateCamera(CameraUpdateFactory.zoomTo(10f))
			} catch (e: Exception) {
				Logger.e(ContentValues.TAG, e.cause)
			}
		}
	}

	/**
	 * Returning false keeps the map's default behaviour of centring on the user's location.
	 */
	override fun onMyLocationButtonClick(): Boolean {
		return false
	}

	/**
	 * Returning false leaves marker taps to the map's default handling.
	 */
	override fun onMarkerClick(marker: Marker): Boolean {
		return false
	}

	/**
	 * Tapping any empty spot on the map is passed to the host activity's onFuelFinderBackPressed.
	 */
	override fun onMapClick(latLng: LatLng) {
		if (mplBaseActivity != null) {
			mplBaseActivity!!.onFuelFinderBackPressed()
		}
	}

	override fun onCheckboxClicked(compoundButton: CompoundButton, b: Boolean) {}

	/**
	 * Needs the controller to be set. A NetworkError is only logged; this method does not update
	 * the UI for it.
	 */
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
			// Shows a progress dialog and then asks for a single best-effort fix with a 10-second
			// timeout, reporting back to this fragment as listener.
			R.id.link_enable_gps -> {
				Utility.showProgressDialog(
					mContext,
					getString(R.string.progress_bar_loading_msg))
				SmartLocation.with(mContext).location(FuelFinderLocationProvider(this))
					.config(LocationParams.BEST_EFFORT).oneFix()
					.timeout(10000).start(this)
			}
			// Started through the host activity, so the REQUEST_CODE_SAVE_STATION result goes to
			// the activity's onActivityResult rather than this fragment's.
			R.id.favouriteImg -> {
				val intent = Intent(context, FavoriteStationsOnMapActivity::class.java)
				activity!!.startActivityForResult(intent, REQUEST_CODE_SAVE_STATION)
			}
		}
	}

	/**
	 * Unlike showNoStationMsgView, this also hides the enable-GPS link, so the message shows no
	 * GPS prompt.
	 */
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

	/**
	 * From the profile screen, a station with an empty price or a price of "0.00" gets an alert;
	 * any other price, such as "3.49", is saved as a favourite. The check is a string comparison,
	 * so "0.0" counts as a price.
	 */
	override fun onFuelStationItemClick(pos: Int) {
		if (fromProfileScreen) {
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
			// Outside the profile flow, a row tap opens the station-detail screen with the station
			// at that position.
			mplBaseActivity!!.nextScreen(AppConstants.SCREEN_FUEL_STATION_DETAIL, stationList!![pos]!!,false)
		}
	}

	override fun onPause() {
		super.onPause()
	}

	companion object {
		/**
		 * Takes no arguments, so every field starts at its default; for example, fromProfileScreen
		 * is false until something else sets it.
		 */
		@JvmStatic
        fun newInstance(): MplFuelFinderFragment {
			return MplFuelFinderFragment()
		}
	}

}
