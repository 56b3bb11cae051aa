package com.obrelia.mplframework.fragments;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.ProximityObserver;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Base fragment that owns location acquisition for a map screen: it checks permissions and
 * settings, takes fixes from both the fused API and the platform LocationManager, keeps the best
 * one and hands results to subclasses through the abstract publish methods.
 */
abstract public class GoogleMapPresenterFragment extends Fragment implements
        LocationListener,
        LocationSource.OnLocationChangedListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<LocationSettingsResult>,
        android.location.LocationListener,
        OnMapReadyCallback {


    /**
     * GPS is not enabled on the device
     */
    public static final int GPS_NOT_ENABLED = 1;
    /**
     * The play service is not available on the device.
     */
    static final int PLAY_SERVICE_ERROR = 2;
    static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    int mPlayServiceRequestCode;
    /**
     * Declare a Boolean flag that keeps track of whether the user has started location updates and not explicitly
     * stopped, in order to resume if the Activity is restarted.
     */
    private boolean mRequestingLocationUpdates = false;
    /**
     * Track the status of the user location setting.
     */
    private boolean mLocationSettingReqShown;
    /**
     * Host activity.
     */
    private MplBaseActivity mMplBaseActivity;
    final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
    /**
     * Provides access to the Location Settings API.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    private LocationRequest mLocationRequest;
    /**
     * Stores the types of location services the client is interested in using. Used for checking
     * settings to determine if the device has optimal location settings.
     */
    private LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Represents a geographical location.
     */
    private Location mMyLocation;
    /**
     * current best location
     */
    private Location mCurrentBestLocation;

    private static final int REQUEST_ALLOW_LOCATION = 100;

    LocationManager locationManager;
    /**
     * Update interval 15 minutes
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 15 * 60 * 1000;
    /**
     * 7500 * 60 = 450000 ms, i.e. 7.5 minutes, half of the 15 minute interval.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 7500 * 60;
    /**
     * Required displacement in meters
     */
    private static final int SMALLEST_DISPLACEMENT_IN_METERS = 200;
    /**
     * location from location services
     */
    private Location mLocation;

    /**
     * searched location
     */
    private Location mSearchedLocation;

    private boolean gpsDisabled;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; registering later throws IllegalStateException.
     */
    private final ActivityResultLauncher<IntentSenderRequest> mapStartIntentSenderForResult =
            registerForActivityResult(new ActivityResultContracts
                            .StartIntentSenderForResult(),
                    result -> {
                        // OK means the user turned location on from the settings dialog; a cancel
                        // is recorded in gpsDisabled so onResume retries updates once.
                        if (result.getResultCode() == RESULT_OK) {
                            gpsDisabled = false;
                            requestTimeOut();
                            startLocationUpdates();
                        } else if (result.getResultCode() == RESULT_CANCELED) {
                            publishStatus(GPS_NOT_ENABLED);
                            gpsDisabled = true;
                        }
                    });


    /**
     * Builds the Google API client with the location services API.
     */
    private void buildGoogleApiClient() {
        try {
            mGoogleApiClient = new GoogleApiClient.Builder(this.mMplBaseActivity).addApi(LocationServices.API).build();
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * Uses a {@link LocationSettingsRequest.Builder} to build
     * a {@link LocationSettingsRequest} that is used for checking
     * if a device has the needed location settings.
     */
    private void buildLocationSettingsRequest() {
        try {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(mLocationRequest);
            mLocationSettingsRequest = builder.build();
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * when gps and network provider is available
     */
    private void checkForGPSandNetworkProvider() {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Minimum time 0 and distance 200 m, matching the 200 m displacement used for the
            // fused request.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, SMALLEST_DISPLACEMENT_IN_METERS, this);
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, SMALLEST_DISPLACEMENT_IN_METERS, this);
        }
    }

    /**
     * Records in preferences whether either fine or coarse location is granted; the popup and
     * shown flags are set true in both branches, only the geo and QR flags swap.
     */
    private void checkLocationPermission() {
        if ((ContextCompat.checkSelfPermission(mMplBaseActivity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(mMplBaseActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("is_location_popup_shown", true);
            PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("IS_GEO_LOCATION_SET", true);
            PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("IS_QR_CODE_SET", false);
            PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("IS_LOCATION_SHOWN", true);
        } else {
            PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("is_location_popup_shown", true);
            PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("IS_QR_CODE_SET", true);
            PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("IS_GEO_LOCATION_SET", false);
            PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("IS_LOCATION_SHOWN", true);

        }
    }

    /**
     * This method is called on status check for location service
     *
     * @param status - Current status.
     */
    private void checkStatus(Status status) {
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                startLocationUpdates();
                requestTimeOut();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Set before the dialog is launched so checkLocationSettings does not issue a
                // second check while it is open.
                mLocationSettingReqShown = true;
                try {
                    // Without a non-null intent sender no dialog is launched and
                    // mLocationSettingReqShown stays true.
                    if (status.getResolution() != null && status.getResolution().getIntentSender() != null) {
                        IntentSenderRequest isr = new IntentSenderRequest.Builder(status.getResolution().getIntentSender()).build();
                        mapStartIntentSenderForResult.launch(isr);
                    }
                } catch (NullPointerException | IllegalStateException e) {
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Location settings are inadequate, and cannot be fixed here. Dialog not created.
                break;
        }
    }

    /**
     * Sets up the location request
     */
    private void createLocationRequest() {
        try {
            // Values: 15 minute interval, 7.5 minute fastest interval, high accuracy, and no
            // update unless moved at least 200 m.
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
            mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mLocationRequest.setSmallestDisplacement(SMALLEST_DISPLACEMENT_IN_METERS);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * Check if the two providers are the same
     */
    private boolean isSameProvider(String provider1, String provider2) {
        // Null-tolerant equality: two null providers count as the same.
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    /**
     * The property Sets the current location of device.
     *
     * @param location to be set
     */
    private void setMyLocation(Location location) {
        this.mMyLocation = location;
        publishMyLocation(location);
    }

    /**
     * Requests location updates from the FusedLocationApi. Note: we don't call this unless location
     * runtime permission has been granted.
     */
    private void startLocationUpdates() {
        // Requires a connected client and that onActivityCreated has set locationManager; as in
        // enableMyLocation, either fine or coarse permission suffices here.
        if (mGoogleApiClient.isConnected() && (locationManager != null)) {
            if (ContextCompat.checkSelfPermission(mMplBaseActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || (ContextCompat.checkSelfPermission(mMplBaseActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                PendingResult<Status> pendingResult = LocationServices.FusedLocationApi.requestLocationUpdates(this.mGoogleApiClient, mLocationRequest, this);
                // The flag is set on any returned status, so onResume and onProviderEnabled
                // restart updates after the first request completes.
                pendingResult.setResultCallback(status -> mRequestingLocationUpdates = true);
            }
        }
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    private void stopLocationUpdates() {
        PendingResult<Status> pendingResult = LocationServices.FusedLocationApi.removeLocationUpdates(this.mGoogleApiClient, this);
        pendingResult.setResultCallback(status -> {

        });
    }

    /**
     * property to check location settings
     * Checks if the device location settings are set up to handle the desired location accuracy.
     */
    void checkLocationSettings() {

        // Builds the request lazily; createLocationRequest must run first because the settings
        // request copies mLocationRequest.
        if (mLocationSettingsRequest == null) {
            createLocationRequest();
            buildLocationSettingsRequest();
        }
        // Check the location settings unless the settings dialog has already been shown.
        if (!mLocationSettingReqShown) {
            PendingResult<LocationSettingsResult> pendingResult = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, mLocationSettingsRequest);
            pendingResult.setResultCallback(this);
        } else {
            // If the dialog was shown earlier, the flag is cleared and the check reruns once,
            // while the session has not expired; the recursion stops after one level since the
            // flag is then false.
            if (!FirstFuelApplication.getInstance().isSessionExpired()) {
                // session has not expired, check again
                mLocationSettingReqShown = false;
                checkLocationSettings();
            }
        }
    }

    /**
     * Enables the device location, requesting location permissions if needed.
     */
    void enableMyLocation(boolean isPermissionGranted) {
        // Proceeds when either fine or coarse permission is granted; the argument chooses between
        // asking the system and recording a denial without asking.
        if ((ContextCompat.checkSelfPermission(mMplBaseActivity,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(mMplBaseActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            if (isPermissionGranted) {
                ActivityCompat.requestPermissions(mMplBaseActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_ALLOW_LOCATION);
            } else {
                PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("is_location_popup_shown", true);
                PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("IS_QR_CODE_SET", true);
                PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("IS_GEO_LOCATION_SET", false);
                PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("IS_LOCATION_SHOWN", true);
                onPermissionDenied();
            }
            return;
        }
        createLocationRequest();
        buildLocationSettingsRequest();
        checkLocationSettings();
    }

    /**
     * Notifies observers that the geofence is being entered.
     */
    public void enteringGeofence() {
        Intent intent = new Intent();
        intent.putExtra("entering", true);
        ProximityObserver.getInstance().updateValue(intent);
    }

    /**
     * Notifies observers that the geofence is being exited.
     */
    public void exitingGeofence() {
        Intent intent = new Intent();
        intent.putExtra("entering", false);
        ProximityObserver.getInstance().updateValue(intent);
    }

    Location getMyLocation() {
        return mMyLocation;
    }

    public GoogleApiClient getmGoogleApiClient() {
        return mGoogleApiClient;
    }

    public Location getmSearchedLocation() {
        return mSearchedLocation;
    }

    /**
     * this handles the updated location business logic
     */
    public void handleLocationUpdate() {

        // mLocation must be non-null here; isBetterLocation dereferences it whenever a previous
        // best exists.
        if (isBetterLocation(mLocation, mCurrentBestLocation)) {
            mCurrentBestLocation = mLocation;
            // A searched location always overrides the device fix as the published best location.
            if (mSearchedLocation != null) {
                mCurrentBestLocation = mSearchedLocation;
            }
            if (FirstFuelApplication.getInstance().isNoFilterSelected()) {
                publishLocationUpdates(mCurrentBestLocation);
            } else {
                FirstFuelApplication.getInstance().setNoFilterSelected(false);
            }
        } else {
            // Any fix judged not better triggers this popup, regardless of where the fix is.
            FirstFuelApplication.getInstance().showOutsideUkPopUp();
        }

    }

    /**
     * Determines whether the current location is better than the last one
     *
     * @param currentLocation
     * @param lastLocation
     */
    protected boolean isBetterLocation(Location currentLocation, Location lastLocation) {
        // With no previous fix any location wins.
        if (lastLocation == null) {
            return true;
        }

        // Check if great than 15 minutes for new update
        long timeDelta = currentLocation.getTime() - lastLocation.getTime();
        // Example: the new fix is 16 minutes newer, so timeDelta = 960000 > 900000 and it is
        // accepted without looking at accuracy.
        boolean isSignificantlyNewer = timeDelta > UPDATE_INTERVAL_IN_MILLISECONDS;
        boolean isSignificantlyOlder = timeDelta < -UPDATE_INTERVAL_IN_MILLISECONDS;
        boolean isNewer = timeDelta > 0;

        if (isSignificantlyNewer) {
            return true;
        } else if (isSignificantlyOlder) {
            return false;
        }

        // Accuracy is a radius in meters, so a positive delta means the new fix is less precise;
        // the cast drops fractions, so 0.5 m differences count as equal.
        int accuracyDelta = (int) (currentLocation.getAccuracy() - lastLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;
        boolean isFromSameProvider = isSameProvider(currentLocation.getProvider(), lastLocation.getProvider());
        // && binds tighter than ||: accept if more accurate; or newer and not less accurate; or
        // newer, at most 200 m worse, and from the same provider.
        return isMoreAccurate || isNewer && !isLessAccurate || isNewer && !isSignificantlyLessAccurate && isFromSameProvider;
    }

    /**
     * Builds the Google API client and gets the location manager.
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reset so the first fix after recreation is always accepted.
        mCurrentBestLocation = null;
        buildGoogleApiClient();
        locationManager = (LocationManager) mMplBaseActivity.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MplBaseActivity or this cast throws ClassCastException.
        this.mMplBaseActivity = (MplBaseActivity) context;
    }

    /**
     * This property sets the location from service
     *
     * @param bundle
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onConnected(@Nullable Bundle bundle) {
        // Seeds the map from the last cached GPS fix only; a null result leaves everything until a
        // live update arrives.
        mLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (mLocation != null) {
            setMyLocation(mLocation);
            handleLocationUpdate();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Stops location updates from the location manager.
     */
    @Override
    public void onDestroy() {
        try {
            locationManager.removeUpdates(this);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        super.onDestroy();
    }

    /**
     * Indicates that the location has changed.
     *
     * @param location
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        // The device location is always published, but the best-location logic is skipped while a
        // station filter is being applied.
        setMyLocation(location);
        mLocation = location;
        if (!FirstFuelApplication.getInstance().isApplyStationFilter()) {
            handleLocationUpdate();
        }
    }

    /**
     * This property is set when map is ready.
     */
    @Override
    abstract public void onMapReady(@NonNull GoogleMap googleMap);

    @Override
    public void onPause() {
        super.onPause();
        // Only fused updates stop here; LocationManager listeners stay registered until onStop.
        if (mGoogleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    /**
     * This method can be implemented by the classes which extend GoogleMapPresenterFragment to handle behaviour
     * in case location permissions are not granted by the user.
     */
    abstract void onPermissionDenied();

    @Override
    public void onProviderDisabled(String provider) {
        exitingGeofence();
        // Leaving mRequestingLocationUpdates true lets onProviderEnabled restart updates.
        if (mGoogleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        enteringGeofence();
        if (mGoogleApiClient.isConnected() && mRequestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_ALLOW_LOCATION) {
            // Only the first result is checked, which is fine location as ordered in
            // enableMyLocation; passing false avoids a second permission request.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PreferenceUtil.getInstance(mMplBaseActivity).saveBooleanParam("IS_GEO_LOCATION_SET", true);
                enableMyLocation(false);
            } else {
                onPermissionDenied();
            }
        }
    }

    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        checkStatus(locationSettingsResult.getStatus());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PreferenceUtil.getInstance(mMplBaseActivity).getBooleanParam("is_location_popup_shown")) {
            checkLocationPermission();
        }

        // Platform provider listeners are registered on every resume and removed in onStop.
        if (locationManager != null && (ContextCompat.checkSelfPermission(mMplBaseActivity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(mMplBaseActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            checkForGPSandNetworkProvider();
        }
        // Within {@code onPause()}, we pause location updates, but leave the
        // connection to GoogleApiClient intact.  Here, we resume receiving
        // location updates if the user has requested them.
        if (mGoogleApiClient.isConnected() && mRequestingLocationUpdates) {
            startLocationUpdates();
        } else if (gpsDisabled) {
            gpsDisabled = false;
            startLocationUpdates();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The client is null if building it threw; connection then never happens and onConnected
        // never runs.
        if (this.mGoogleApiClient != null) {
            this.mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Intentionally kept empty
    }

    @Override
    public void onStop() {
        super.onStop();
        // locationManager is set in onActivityCreated, which runs before onStart, so it is
        // non-null here.
        locationManager.removeUpdates(this);
    }

    /**
     * This method publishes the location updates.
     *
     * @param location
     */
    abstract void publishLocationUpdates(Location location);

    /**
     * This method publishes the current location of device.
     *
     * @param location
     */
    abstract void publishMyLocation(Location location);

    /**
     * This method facilitates the class that extend GoogleMapsPresenterFragment to implement the behaviour to be followed
     * when device location is not enabled or available.
     *
     * @param statusCode -  status code of the location service
     */
    abstract void publishStatus(int statusCode);

    /**
     * This method contains the logic if any to be implemented when the request to fetch location timeout.
     */
    abstract void requestTimeOut();

    public void setmSearchedLocation(Location mSearchedLocation) {
        this.mSearchedLocation = mSearchedLocation;
    }
}
