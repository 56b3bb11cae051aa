/*
 * Holds the helper logic behind the fuel finder map screen. It checks and requests location
 * permissions, compares location fixes and measures distances between coordinates. It also builds
 * the map marker icon for each station, choosing between plain bitmap markers and a shared
 * inflated view that shows the station's first unit price. Alongside this it assembles the
 * selected filter string from application preferences and styles the status bar by product type.
 * The only state kept across calls is one cached marker view, which every priced marker
 * reconfigures in turn.
 */
package com.obrelia.mplframework.controller

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mpl.common.config.ConfigManager
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplLoginActivity
import com.obrelia.mplframework.fuelfinder.model.StationList
import com.obrelia.mplframework.fuelfinder.view.fragments.MplFuelFinderFragment
import com.obrelia.mplframework.utils.DialogUtils
import com.obrelia.mplframework.utils.Utility
import com.obrelia.mplframework.widget.mapcluster.ClusterItem
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Instances hold the cached price marker view, so marker rendering should go through one instance
 * to reuse it.
 */
class MplFuelFinderFragmentController {

    companion object {

        /**
         * Uses the fragment's simple name, so these log lines appear under the fragment's tag
         * rather than the controller's.
         */
        private val TAG = MplFuelFinderFragment::class.java.simpleName
        /**
         * Request code passed to requestPermissions; the permission result callback must compare
         * against this same value.
         */
        const val REQUEST_ALLOW_LOCATION = 10

        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean {
            //Get Location Manager and check for GPS & Network location services
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isLocationEnabled
        }
    }

    /**
     * Inflated lazily by getMarkerViewWithPrice and then reused, so its texts and background
     * always reflect the last station configured.
     */
    private var markerViewWithPrice: View? = null

    /**
     * Returns true only when both fine and coarse location are granted; activity must be non-null
     * because of the non-null assertion.
     */
    fun checkPermission(activity: FragmentActivity?): Boolean {

        AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "checkPermission()")
        return ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Great-circle distance in metres by the haversine formula; for example, one degree of
     * latitude along a meridian gives 6371000 × 0.0174533 ≈ 111195 m.
     */
    fun distance(fromLat: Double, fromLon: Double, toLat: Double, toLon: Double): Double {
        val radius = 6371000 // approximate Earth radius, *in meters*
        val deltaLatitude = Math.toRadians(toLat - fromLat)
        val deltaLongitude = Math.toRadians(toLon - fromLon)
        // a is the squared half-chord between the points, always between 0 and 1 for real
        // coordinates.
        val a = sin(deltaLatitude / 2) * sin(deltaLatitude / 2) +
                cos(Math.toRadians(fromLat)) * cos(Math.toRadians(toLat)) *
                sin(deltaLongitude / 2) * sin(deltaLongitude / 2)
        // c is the central angle in radians; atan2 keeps it numerically stable for very close and
        // nearly antipodal points.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return radius * c
    }

    /**
     * Picks a plain bitmap marker; the mobile pay variant is chosen only when the price is empty
     * and the station has mobile pay, so a non-empty price always yields the no-mobile-pay marker.
     */
    fun getDefaultIcon(unitPrice: String?, item: ClusterItem): BitmapDescriptor {
        val icon: BitmapDescriptor
        if (TextUtils.isEmpty(unitPrice) && item.hasMobilePay) {
            icon = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                            FirstFuelApplication.getInstance().resources,
                            if (item.isPreferred)
                                R.drawable.favorate_marker_mobile_pay
                            else
                                R.drawable.marker_mobile_pay
                    )
            )!!
        } else {
            icon = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                            FirstFuelApplication.getInstance().resources,
                            if (item.isPreferred)
                                R.drawable.favorate_marker_no_mobile_pay
                            else
                                R.drawable.marker_no_mobile_pay
                    )
            )!!
        }
        return icon
    }

    @SuppressLint("InflateParams")
    fun getMarkerViewWithPrice(): View? {
        // Inflates with a null parent so the view stays detached and is only used as a rendering
        // template.
        if (markerViewWithPrice == null) {
            markerViewWithPrice = LayoutInflater.from(FirstFuelApplication.getInstance().applicationContext).inflate(
                    R.layout.map_marker_with_price_item,
                    null
            )
        }
        return markerViewWithPrice
    }

    /**
     * Joins every selected filter key with a trailing comma, e.g. keys A and B give "A,B,"; for
     * the Germany product with countryFilter X, X is appended to give "A,B,X,".
     */
    fun getSelectedFilter(countryFilter: String?): String {

        val filterString: String
        val selectedFilters = FirstFuelApplication.getInstance().filterPref

        // Returns an empty string when there is no preference map or the filter was cancelled; an
        // empty map instead yields "" or just the country entry.
        filterString = if (selectedFilters != null && !FirstFuelApplication.getInstance().isFilterCanceled) {
            val sb = StringBuilder()
            for (key in selectedFilters.keys) {

                sb.append(key).append(",")
            }

            if (Utility.isProductTypeGermany() && countryFilter != null) {
                sb.append(countryFilter).append(",")
            }
            sb.toString()

        } else {
            ""
        }
        return filterString
    }


    /**
     * Set up touch listener for non-text box views to hide keyboard.
     */
    fun handleKeyboardDisplay(fragment: MplFuelFinderFragment?, view: View) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (view !is EditText) {
            view.setOnTouchListener(fragment)
        }

        if (view is ViewGroup) {

            val innerView = view
            val count = innerView.childCount
            for (itemIndex in 0 until count) {
                val innerChildView = innerView.getChildAt(itemIndex)
                // Recursion goes to any depth; each nested ViewGroup is handled the same way as
                // the root.
                handleKeyboardDisplay(fragment, innerChildView!!)
            }
        }
    }



    /**
     * The UK product darkens the status bar and also tints the toolbar to the same colour; Germany
     * and Bene only darken the status bar; other products are left unchanged.
     */
    fun handleNotificationStatusBar(mplFuelFinderFragment: MplFuelFinderFragment) {

        if (Utility.isProductTypeUk()) {
            Utility.darkenStatusBar(mplFuelFinderFragment.requireActivity(), R.color.notification_status_bar)
            val view = mplFuelFinderFragment.requireActivity().findViewById<RelativeLayout>(R.id.toolbar)
            // The toolbar lookup can return null on activities without that id, so tinting is
            // skipped there.
            if (view != null) {
                view.setBackgroundColor(mplFuelFinderFragment.resources.getColor(R.color.notification_status_bar, null))
            }
        } else if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            Utility.darkenStatusBar(mplFuelFinderFragment.requireActivity(), R.color.notification_status_bar)
        }


    }
    /**
     * Determines whether one Location reading is better than the current Location fix
     *
     * @param location The new Location that you want to evaluate
     * @param currentBestLocation The current Location fix, to which you want to compare the new one
     */
    fun isBetterLocation(location: Location?, currentBestLocation: Location?): Boolean {
        if (currentBestLocation == null) {
            // A new location is always better than no location
            return true
        }

        // Check whether the new location fix is newer or older
        val timeDelta = location!!.time - currentBestLocation.time
        // 900000 ms is fifteen minutes; e.g. a fix 16 minutes newer wins immediately regardless of
        // accuracy.
        val isSignificantlyNewer = timeDelta > 900000L
        val isSignificantlyOlder = timeDelta < -900000L
        val isNewer = timeDelta > 0

        if (isSignificantlyNewer) {
            // If it's been more than fifteen minutes since the current location, use the new location
            // because the user has likely moved
            return true
        } else if (isSignificantlyOlder) {
            // If the new location is more than fifteen minutes older, it must be worse
            return false
        }

        // Check whether the new location fix is more or less accurate
        val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        // More than 200 m worse disqualifies a newer fix, unless the earlier
        // newer-and-not-less-accurate branch already accepted it.
        val isSignificantlyLessAccurate = accuracyDelta > 200

        // Check if the old and new location are from the same provider
        val isFromSameProvider = isSameProvider(location.provider, currentBestLocation.provider)

        // Determine location quality using a combination of timeliness and accuracy
        return if (isMoreAccurate) {
            // Any more accurate fix wins if it is within the fifteen-minute window, even when
            // slightly older.
            true
        } else if (isNewer && !isLessAccurate) {
            // A newer fix with equal or better accuracy wins, whatever its provider.
            true
        } else isNewer && !isSignificantlyLessAccurate && isFromSameProvider
    }


    /**
     * Checks whether two providers are the same
     */
    private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
        // Two null providers count as the same provider.
        return if (provider1 == null) {
            provider2 == null
        } else provider1 == provider2
    }

    /**
     * onContinueButtonTapped will be called when user tap the "Continue" button.
     * It will display dialog fragment to ask permission from user.
     */
    fun onContinueButtonTapped(activity: FragmentActivity?) {
        val permissionStatus = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)
        val permissionStatus1 = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)

        // Permissions are requested when either fine or coarse is missing; holding both
        // skips the request.
        if (permissionStatus != PackageManager.PERMISSION_GRANTED || permissionStatus1 != PackageManager.PERMISSION_GRANTED) {
            /* if the permission wasnt granted then ask for permission */
            ActivityCompat.requestPermissions(
                    activity, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            ), REQUEST_ALLOW_LOCATION
            )
        }
    }


    /**
     * The OK button dismisses the dialog and opens MplLoginActivity; the user stays on the fuel
     * finder if the dialog is closed any other way.
     */
    fun showLoginDialogStayWithFuelFinder(activity: FragmentActivity) {
        val positiveClickListener =
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                activity.startActivity(Intent(activity, MplLoginActivity::class.java))
            }

        DialogUtils.showAlert(
            activity, null,
            `$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.login_alert_message),
            `$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.global_ok_btn_txt),
            positiveClickListener,
            null, null,
            R.style.alertDialogThemeCustom
        )
    }


    /**
     * Shows a price only when the first product has a non-empty unit price; the marker view's
     * background uses the station's mobile pay flag, while the icon choice below uses the cluster
     * item's flag.
     */
    fun showMarkerBasedOnType(
            activity: FragmentActivity,
            mStationList: StationList,
            item: ClusterItem
    ): BitmapDescriptor? {
        // Starts empty, so stations without product details fall through to getDefaultIcon.
        var unitPrice: String? = ""
        var mMarkerView: View? = null
        if (mStationList.productsDetails != null) {
            if (mStationList.productsDetails!!.isNotEmpty()) {
                // Only the first product entry is considered; later products never affect the
                // marker.
                if (!TextUtils.isEmpty(mStationList.productsDetails!![0]!!.unitPrice)) {

                    unitPrice = mStationList.productsDetails!![0]!!.unitPrice

                    mMarkerView = getMarkerViewWithPrice()

                    val mapMarkerRootView = mMarkerView!!.findViewById<ViewGroup>(R.id.mapMarkerRootView)

                    if (mStationList.hasMobilePay) {
                        mapMarkerRootView.background =
                                ContextCompat.getDrawable(
                                        mMarkerView.context,
                                        if (item.isPreferred)
                                            R.drawable.favorate_marker_mobile_pay_price
                                        else
                                            R.drawable.marker_mobile_pay_price
                                )
                    } else {
                        mapMarkerRootView.background =
                                ContextCompat.getDrawable(
                                        mMarkerView.context,
                                        if (item.isPreferred)
                                            R.drawable.favorate_marker_no_mobile_pay_price
                                        else
                                            R.drawable.marker_no_mobile_pay_price
                                )
                    }

                    val markerPriceTV = mMarkerView.findViewById<TextView>(R.id.markerPriceTV)
                    markerPriceTV.text = unitPrice
                    // Clears the suffix left over from the previously rendered station, since the
                    // view is shared.
                    mMarkerView.findViewById<TextView>(R.id.markerPriceSuffixTV).text = ""

                    // Splits off the last digit when the fraction has more than two digits, e.g.
                    // "1.239" shows "1.23" with suffix "9", while "1.23" stays whole.
                    if (unitPrice!!.contains(".")) {
                        val priceArray = unitPrice.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (priceArray.isNotEmpty() && priceArray[1].length > 2) {
                            markerPriceTV.text = unitPrice.substring(0, unitPrice.length - 1)
                            mMarkerView.findViewById<TextView>(R.id.markerPriceSuffixTV).text =
                                    unitPrice.substring(unitPrice.length - 1)
                        }
                    }
                }
            }
        }

        // Read on every call, so a config change takes effect on the next marker built.
        val featureFlagEnabled = ConfigManager.getBoolean("featureFlags", "fuelPriceEnabled", false)

        var icon: BitmapDescriptor? = null

        // With a price and the fuelPriceEnabled flag on, a plain marker chosen by mobile pay is
        // used; only with the flag off is the price view turned into the icon.
        if (!TextUtils.isEmpty(unitPrice)) {
            if (item.hasMobilePay && featureFlagEnabled) {
                icon = BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(activity.resources, R.drawable.marker_mobile_pay)
                )
            } else if (!item.hasMobilePay && featureFlagEnabled) {
                icon = BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(activity.resources, R.drawable.marker_no_mobile_pay)
                )
            } else {
                // The price view is non-null whenever unitPrice is non-empty, because both are set
                // in the same branch above.
                if (mMarkerView != null) {
                    icon = Utility.getMarkerFromView(mMarkerView)
                }
            }
        } else {

            // Reached only with an empty price, so getDefaultIcon picks by the item's mobile pay
            // and preferred flags.
            icon = getDefaultIcon(unitPrice, item)
        }
        return icon
    }
}
