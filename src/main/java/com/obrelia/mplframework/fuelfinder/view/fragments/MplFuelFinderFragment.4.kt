package com.obrelia.mplframework.fuelfinder.view.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mpl.analytics.AnalyticsTracker
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.activity.MplLocationIdentifyActivity
import com.obrelia.mplframework.activity.MplQRCodeScanActivity
import com.obrelia.mplframework.adapter.PlaceAutocompleteAdapter
import com.obrelia.mplframework.controller.MplFuelFinderFragmentController
import com.obrelia.mplframework.fragments.BaseFragment
import com.obrelia.mplframework.fuelfinder.listeners.IFuelFinderServiceListener
import com.obrelia.mplframework.fuelfinder.listeners.IOnStationDetails
import com.obrelia.mplframework.fuelfinder.model.FuelStationClusterItem
import com.obrelia.mplframework.fuelfinder.model.StationList
import com.obrelia.mplframework.fuelfinder.model.Stations
import com.obrelia.mplframework.fuelfinder.view.activity.MplFuelStationDetailsActivity
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelGradeAdapter
import com.obrelia.mplframework.fuelfinder.view.adapter.FuelStationAdapter
import com.obrelia.mplframework.listeners.OnGeocodeFetchedListener
import com.obrelia.mplframework.model.customerdetails.CommonResponse
import com.obrelia.mplframework.utils.CommonUtils
import com.obrelia.mplframework.utils.DialogUtils
import com.obrelia.mplframework.utils.GsonUtil
import com.obrelia.mplframework.utils.Utility
import com.obrelia.mplframework.widget.mapcluster.Cluster
import com.obrelia.mplframework.widget.mapcluster.ClusterManager
import com.obrelia.mplframework.widget.mapcluster.IconGenerator
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import retrofit2.Response

class MplFuelFinderFragment : BaseFragment(), View.OnClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMyLocationButtonClickListener, FuelStationAdapter.FuelStationItemClickListener,
        GoogleMap.OnMapClickListener,
        IFuelFinderServiceListener, IOnStationDetails, OnGeocodeFetchedListener, FuelGradeAdapter.OnItemClickListener, PlaceAutocompleteAdapter.OnNoResultListener,
        View.OnTouchListener, View.OnFocusChangeListener, LocationListener, LocationSource.OnLocationChangedListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>,
        android.location.LocationListener, OnMapReadyCallback {

    private var clusterManager: ClusterManager<FuelStationClusterItem>? = null
    private var stationList: MutableList<StationList>? = null
    private var mplFuelFinderFragmentController: MplFuelFinderFragmentController? = null

    private var mDialog: AlertDialog? = null
    private var myLocation: Location? = null
    private var favMarkerWithWifi: BitmapDescriptor? = null

    private var map: GoogleMap? = null
    private var mContext: Context? = null

    private var mplBaseActivity: MplBaseActivity? = null

    private var moveCamera = true

    private var allStations: Boolean = false

    /**
     * To handle map updates by clustering points and zoom camera position etc.
     */
    private fun handleMapClustering(map: GoogleMap) {
        var iconGenerator: IconGenerator<FuelStationClusterItem>? = null
        // With no context attached the method returns before creating a cluster manager, so any
        // earlier clusterManager stays in place.
        val context = mContext ?: return
        clusterManager = ClusterManager(context, map)
        clusterManager!!.setMinClusterSize(2)
        // The camera idle listener, click callbacks and icon generator are only installed when
        // stations exist. With a null or empty list a bare ClusterManager is created and never
        // attached to camera moves.
        if(stationList != null && !(stationList?.isEmpty() as Boolean)) {
            map.setOnCameraIdleListener(clusterManager)

            clusterManager!!.setCallbacks(object : ClusterManager.Callbacks<FuelStationClusterItem> {
                /** To handle map cluster item click event */
                override fun onClusterItemClick(clusterItem: FuelStationClusterItem): Boolean {
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "onClusterItemClick")
                    try {
                        clusterItem.snippet
                        var storeDetails: StationList? = null
                        // The loop does not break, so if several entries share the same siteId the
                        // last one wins. If none match, storeDetails stays null and a null
                        // "site_data" extra is sent.
                        for (site in stationList?.indices!!) {
                            if (stationList!![site].siteId.equals(clusterItem.snippet)) {
                                storeDetails = stationList!![site]
                            }
                        }
                        val intent = Intent(mContext, MplFuelStationDetailsActivity::class.java)
                        intent.putExtra("site_data", storeDetails)
                        intent.putExtra("FROM_PROFILE_SCREEN", fromProfileScreen)
                        if (myLocation != null) {
                            intent.putExtra("my_location", myLocation)
                        }
                        // Request code 123 identifies this details screen when its result comes
                        // back.
                        startActivityForResult(intent, 123)
                        mplBaseActivity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    } catch (e: Exception) {
                        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
                    }
                    // False is returned on both the success and the exception path.
                    return false
                }

                /** To handle map cluster click event */
                override fun onClusterClick(): Boolean {
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "onClusterClick")
                    // Zoom steps depend on the current level. At zoom 5 a cluster tap jumps to 8,
                    // and at zoom 10 it only goes to 11.
                    if (this@MplFuelFinderFragment.map!!.cameraPosition.zoom > 6.5) {
                        this@MplFuelFinderFragment.map!!.moveCamera(CameraUpdateFactory.zoomTo(this@MplFuelFinderFragment.map!!.cameraPosition.zoom + 1))
                    } else {
                        this@MplFuelFinderFragment.map!!.moveCamera(CameraUpdateFactory.zoomTo(this@MplFuelFinderFragment.map!!.cameraPosition.zoom + 3))
                    }
                    // Bounds are fetched again right after the zoom change, so stations for the
                    // new viewport are requested.
                    fetchMapBoundsHandler()
                    return false
                }
            })

            iconGenerator = object : IconGenerator<FuelStationClusterItem>() {
                /** To pick the pin icon of a single station */
                override fun getClusterItemIcon(clusterItem: FuelStationClusterItem): BitmapDescriptor {
                    // Outside the Germany and Bene product types the pin depends only on the item
                    // itself. Preferred and mobile-pay flags pick one of four icons.
                    return if (!Utility.isProductTypeGermany() && !Utility.isProductTypeBene()) {
                        if (clusterItem.isPreferred) {
                            (if (clusterItem.hasMobilePay) getFavMarkerWithWifi() else getFavMarkerWithoutWifi())!!
                        } else {
                            (if (clusterItem.hasMobilePay) getMarkerWithWifi() else getMarkerWithoutWifi())!!
                        }
                    } else {
                        // If no site matches, this empty StationList is what gets passed to
                        // showMarkerBasedOnType.
                        var sites = StationList()
                        //When station list loaded correctly proceed to show pins description else show default icon region
                        if (stationList != null && (stationList?.size)!! > 0) {
                            //Forloop to get selected picked station
                            for (site in (stationList as MutableList<StationList>)) {
                                //This region to handle single and multiple pins scenario
                                val siteMatches = site.siteId?.trim().equals(clusterItem.snippet!!.trim { it <= ' ' }.toString())
                                // && binds tighter than ||, so this reads (allStations &&
                                // siteMatches) || (siteMatches && site.hasMobilePay). When
                                // allStations is false, only mobile-pay sites can supply the
                                // marker details.
                                if (allStations && siteMatches || (siteMatches && site.hasMobilePay)) {
                                    sites = site
                                    break
                                }
                            }
                            return mplFuelFinderFragmentController!!.showMarkerBasedOnType(activity!!, sites, clusterItem)!!
                        }
                        /** This region to show the default pin */
                        mplFuelFinderFragmentController!!.getDefaultIcon("", clusterItem)
                    }
                }

                /** To show map custom cluster items with multiple stations count  */
                @SuppressLint("SetTextI18n", "InflateParams")
                override fun getClusterIcon(cluster: Cluster<FuelStationClusterItem>): BitmapDescriptor {
                    val marker = LayoutInflater.from(mContext).inflate(R.layout.map_cluster_lyt, null)
                    val clusterCount = marker.findViewById<TextView>(R.id.cluster_items_count_txt)
                    // The label is the raw item count, so a cluster of 5 stations shows "5".
                    clusterCount?.text = "" + cluster.items.size
                    return Utility.getMarkerFromView(marker)
                }
            }

            clusterManager!!.setIconGenerator(iconGenerator)
        }
    }


    private fun handleStationListFailureResponse(response: Response<Stations>) {
        try {
            // Only error responses with a body are handled. The 403 event below is also skipped
            // when there is no body.
            if (response.errorBody() != null) {
                val responseBody: ResponseBody = response.errorBody()!!
                // OkHttp's ResponseBody.string() consumes the stream, so the body can be read only
                // once here.
                val commonObject = GsonUtil.fromJson(responseBody.string(), CommonResponse::class.java)
                // Reporting and dialogs need both statusCode and message. Otherwise only the 403
                // check below can still run.
                if (commonObject != null && !TextUtils.isEmpty(commonObject.statusCode) && !TextUtils.isEmpty(commonObject.message)) {
                    AnalyticsTracker.get().logUCOMErrorEvents(commonObject.uComstatusCode, commonObject.statusCode, commonObject.message)
                    if (Utility.isProductTypeBene()) {
                        CommonUtils.uComErrorMwise(mplBaseActivity, MWiseTask.getUCOMErrorEventName(commonObject.uComstatusCode),
                                commonObject.uComstatusCode, commonObject.statusCode,
                                commonObject.message)
                    }
                    // Any non-400 status goes to the shared error handler. The specific messages
                    // below are only built for 400 when the context is
                    // MplLocationIdentifyActivity.
                    if (!TextUtils.isEmpty(commonObject.statusCode) && "400" != commonObject.statusCode) {
                        Utility.errorMessageHandler(mContext, commonObject)
                    } else if (!TextUtils.isEmpty(commonObject.message) && mContext is MplLocationIdentifyActivity) {
                        var errorMessage: String = commonObject.message!!
                        // Message checks run in order and the first match wins. The connection
                        // check lists both capitalisations because contains is case-sensitive
                        // here.
                        if (errorMessage.contains("failed to connect to", false) || errorMessage.contains("Failed to connect to", false)) {
                            errorMessage = `$InternalALPlugin`.getStringNoDefaultValue(mplBaseActivity!!, R.string.network_error_prompt1)
                        } else if (errorMessage.contains("Gateway Timeout", false)) {
                            errorMessage = `$InternalALPlugin`.getStringNoDefaultValue(mplBaseActivity!!, R.string.gateway_timeout_common_msg)
                        } else if (errorMessage.contains("Not Found", false)) {
                            errorMessage = `$InternalALPlugin`.getStringNoDefaultValue(mplBaseActivity!!, R.string.fuel_finder_bad_request_msg)
                        } else if (commonObject.statusCode != null) {
                            // When the server message equals the localized network_error_prompt4
                            // text, ignoring case, the downtime screen is shown instead of
                            // rewriting the message.
                            if (`$InternalALPlugin`.getStringNoDefaultValue(mplBaseActivity!!, R.string.network_error_prompt4).equals(commonObject.message, true)) {
                                FirstFuelApplication.getInstance().showServerDownTimeScreen(true, commonObject.message)
                            } else {
                                if (errorMessage.contains("Endpoint request timed out", false)) {
                                    errorMessage = `$InternalALPlugin`.getStringNoDefaultValue(mplBaseActivity!!, R.string.gateway_timeout_common_msg)
                                }
                            }
                        } else {
                            FirstFuelApplication.getInstance().showServerDownTimeScreen(true, commonObject.message)
                        }
                        // Confirming the dialog opens the QR scan screen with "no_station_found"
                        // set and finishes the current activity.
                        val listener = DialogInterface.OnClickListener { _, _ ->
                            val intent = Intent(mContext, MplQRCodeScanActivity::class.java)
                            intent.putExtra("no_station_found", true)
                            mplBaseActivity?.startActivity(intent)
                            mplBaseActivity?.finish()
                        }

                        if (commonObject.statusCode != "400") {
                            mDialog = DialogUtils.showAlert(mplBaseActivity, null, errorMessage, mplBaseActivity?.let { `$InternalALPlugin`.getStringNoDefaultValue(it, R.string.global_ok_btn_txt) },
                                    listener, null, null, R.style.alertDialogThemeCustom)
                        }
                    }
                }
                // This runs whether or not the body parsed, so commonObject may be null here.
                if (response.code() == 403) {
                    Utility.logEventOnForbidden(context, commonObject, response.raw().request.url.toString())
                }
            }
        } catch (e: Exception) {
            // Any exception, including a body read or JSON parse failure, is only logged and no
            // error is shown to the user.
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
        }
    }

    companion object {
        @JvmStatic
        private val TAG = MplFuelFinderFragment::class.java.simpleName
        @JvmStatic
        fun newInstance(): MplFuelFinderFragment {
            return MplFuelFinderFragment()
        }
    }

}
