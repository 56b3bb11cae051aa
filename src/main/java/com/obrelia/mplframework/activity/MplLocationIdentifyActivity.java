/*
 * Finds the site for the pump selection, trying three sources in order in onCreate: a scanned QR
 * code containing "=", then a proximity site ID, then the user's position. locateUser takes the
 * newest last-known location of the enabled providers, or else asks for one current fix.
 * onLocationFound then requests stations, whose answers arrive in the fuel-finder callbacks. Every
 * outcome goes through openNext, where mDone lets only the first destination start and closes this
 * screen.
 */
package com.obrelia.mplframework.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.fuelfinder.listeners.IFuelFinderServiceListener;
import com.obrelia.mplframework.fuelfinder.model.StationList;
import com.obrelia.mplframework.network.request.FuelFinderRequestHelper;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.IntentUtility;
import com.obrelia.mplframework.utils.Utility;

import java.util.List;

/**
 * "Locating your site": finds the station the user stands at before the pump selection. A site
 * that is already known (the proximity site of the dashboard, a station handed over, a scanned QR
 * code) goes straight to the pump selection. Otherwise the current position is read, the nearby
 * stations are fetched (FuelFinderRequestHelper, nearest first) and the nearest mobile-pay station
 * whose radius contains the user is used; without one the user gets MplNoStationsFound, and
 * without a position the QR code scanner.
 */
public class MplLocationIdentifyActivity extends MplCoreActivity implements IFuelFinderServiceListener {

    /**
     * Copied onto the QR scanner and pump selection intents; the no-stations intent does not carry
     * it.
     */
    private boolean mFromGCOFlow;
    /**
     * Null or empty when locating is needed, because a non-empty ID goes straight to the pump
     * selection.
     */
    private String mProximitySiteId;
    /**
     * Set by the first openNext call; after that, later callbacks change nothing.
     */
    private boolean mDone;

    /**
     * The site ID is added only for a non-null station with mobile pay. The QR extra is always
     * put, even when it is null.
     */
    public static Intent getIntent(Context context, StationList stationList, String scannedQr) {
        Intent intent = new Intent(context, MplLocationIdentifyActivity.class);
        // A station without mobile pay leaves the ID out, so onCreate falls back to the QR code or
        // to locating.
        if (stationList != null && stationList.getHasMobilePay()) {
            intent.putExtra("proximity_site_id", stationList.getSiteId());
        }
        intent.putExtra("QR_CODE", scannedQr);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_identify_lyt);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        $InternalALPlugin.setText(findViewById(R.id.authorising_text), R.string.locating_site_txt);
        findViewById(R.id.pay_outside_location_gif_loader).setVisibility(View.GONE);
        mFromGCOFlow = getIntent().getBooleanExtra("From Guest Checkout Flow", false);
        mProximitySiteId = getIntent().getStringExtra("proximity_site_id");
        String scannedQr = getIntent().getStringExtra("QR_CODE");
        // A QR string without "=", for example "abc", is ignored, and the proximity ID or the
        // position is used instead.
        if (!TextUtils.isEmpty(scannedQr) && scannedQr.contains("=")) {
            openPumpSelection(IntentUtility.getPumpSelectionIntent(this, scannedQr));
        } else if (!TextUtils.isEmpty(mProximitySiteId)) {
            openPumpSelection(mProximitySiteId);
        } else {
            locateUser();
        }
    }

    @SuppressLint("MissingPermission")
    private void locateUser() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either fine or coarse permission is enough to try.
        boolean permitted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Missing permission, no location service or location turned off all lead to the QR code
        // scanner.
        if (!permitted || locationManager == null || !LocationManagerCompat.isLocationEnabled(locationManager)) {
            onLocationUnknown();
            return;
        }
        Location lastKnown = null;
        // Only enabled providers are asked; the fix with the greatest time wins, so GPS at 100 and
        // network at 200 gives the network fix.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (lastKnown == null || location.getTime() > lastKnown.getTime())) {
                lastKnown = location;
            }
        }
        if (lastKnown != null) {
            onLocationFound(lastKnown);
            return;
        }
        // GPS is preferred when it is enabled; otherwise the network provider is asked.
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // The answer runs on the main thread through the main executor; a null location leads to
        // the QR scanner.
        LocationManagerCompat.getCurrentLocation(locationManager, provider, null, ContextCompat.getMainExecutor(this), location -> {
            if (location != null) {
                onLocationFound(location);
            } else {
                onLocationUnknown();
            }
        });
    }

    private void onLocationFound(Location location) {
        // The configured fuel-finder radius is used, with 16 passed as the default.
        int radius = ConfigManager.getInteger("framework", "fuelFinderRadius", 16);
        // The answer arrives in the fuel-finder callbacks below, not as a return value.
        new FuelFinderRequestHelper(this).getStationListFromService(location.getLatitude(), location.getLongitude(), location, radius, "", false);
    }

    /**
     * Without a position the site comes from the pump's QR code.
     */
    private void onLocationUnknown() {
        Intent intent = MplQRCodeScanActivity.getIntent(this, true);
        intent.putExtra("From Guest Checkout Flow", mFromGCOFlow);
        openNext(intent);
    }

    @Override
    public void onFuelFinderStationDetailsReceived(List<StationList> stationList) {
        // Sorted nearest first; the distance is in metres, like the station's radius.
        for (StationList station : stationList) {
            // The first station in list order that passes wins; a mobile-pay station at distance
            // 80 with radius 100 is chosen, while one at 150 with radius 100 is skipped.
            if (station.getHasMobilePay() && station.getDistance() <= station.getRadius() && !TextUtils.isEmpty(station.getSiteId())) {
                openPumpSelection(station.getSiteId());
                return;
            }
        }
        // Reached when no station passes, including when the list is empty.
        onNoStationFound();
    }

    @Override
    public void onFuelFinderStationListReceived(List<StationList> stationList) {
        // Only a null list ends the flow here; a non-null list is handled in
        // onFuelFinderStationDetailsReceived.
        if (stationList == null) {
            onNoStationFound();
        }
    }

    @Override
    public void onFuelFinderDistanceDataReceived(List<StationList> stationList) {
        // The station list is handled in onFuelFinderStationDetailsReceived.
    }

    @Override
    public void onFuelFinderRequestFailure() {
        // A failed request is treated like an empty result.
        onNoStationFound();
    }

    private void onNoStationFound() {
        Intent intent = new Intent(this, MplNoStationsFound.class);
        // On this path the ID is null or empty, since a non-empty one never leads to locating.
        intent.putExtra("proximity_site_id", mProximitySiteId);
        openNext(intent);
    }

    private void openPumpSelection(String siteId) {
        Intent intent = new Intent(this, MplPumpSelectionActivity.class);
        intent.putExtra("Location_ID", siteId);
        // Tells the pump selection which screen opened it.
        intent.putExtra("source_screen", MplLocationIdentifyActivity.class.getSimpleName());
        openPumpSelection(intent);
    }

    private void openPumpSelection(Intent intent) {
        intent.putExtra("From Guest Checkout Flow", mFromGCOFlow);
        openNext(intent);
    }

    private void openNext(Intent intent) {
        // Only the first answer moves on (a failure can follow a found station).
        if (!mDone && !isFinishing()) {
            mDone = true;
            startActivity(intent);
            // Finishing keeps this screen out of the back stack, so back from the next screen
            // skips it.
            finish();
            overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
