/*
 * Guides the user through scanning a pump QR code: it shows camera and location status text, asks
 * for camera and location permissions, opens MplBarCodeCaptureActivity to scan, and turns the
 * scanned text into a pump-selection screen. onCreate reads the launch extras into three flags,
 * builds the views and registers the scan-result launcher. onResume then refreshes the status
 * texts in a fixed order, with setTextAccordingToLocationStatus able to override updateCTText, and
 * relaunches the dashboard if camera permission no longer matches the saved value. Permission
 * answers arrive in onRequestPermissionsResult, which opens the scanner, moves on to
 * MplLocationIdentifyActivity, or records a camera denial. State is shared through PreferenceUtil
 * and SettingsPreferences flags, FirstFuelApplication fields and an EventBus PblSiteEvent.
 */
package com.obrelia.mplframework.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.events.PblSiteEvent;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.IntentUtility;
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.SettingsPreferences;
import com.obrelia.mplframework.utils.Utility;
import com.google.android.gms.vision.barcode.Barcode;

import org.greenrobot.eventbus.EventBus;

public class MplQRCodeScanActivity extends MplTimerActivity implements View.OnClickListener {
    /**
     * Request codes that onRequestPermissionsResult uses to tell the combined fine-plus-coarse
     * location request apart from the camera request.
     */
    private static final int REQUEST_ALLOW_LOCATION = 10;
    private static final int CAMERA_PERMISSION = 100;
    private TextView txtCameraAccessMsg, mCameraLocationEnabledTv;
    private ImageButton mHeaderBackBtn;
    private TextView mScanWithinVehicleTv, mBottomTv, mHeaderTv;
    /**
     * mUnableTOLocate comes from the unable_to_locate extra, mFromSitechekinScreen from
     * FROM_PUMP_SCREEN and mFromGCOFlow from the guest-checkout extra; each stays false when its
     * extra is absent.
     */
    private boolean mUnableTOLocate, mFromSitechekinScreen, mFromGCOFlow;

    /**
     * Assigned once in onCreate and launched by navigateToBarCodeScanScreen; the scanner's reply
     * is handled by the lambda registered with it.
     */
    ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Every base context given to this activity is passed through $InternalALPlugin.wrap
        // before the superclass sees it.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Each inflated view name is handed to $InternalALPlugin.onCreateView first; the returned
        // view still comes from the superclass.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Static factory that sets only the unable_to_locate extra; callers that need
     * FROM_PUMP_SCREEN, PUMP_NAME or the guest-checkout flag must add them to the returned intent
     * themselves.
     */
    public static Intent getIntent(final Context context, final boolean unableToLocate) {
        Intent intent = new Intent(context, MplQRCodeScanActivity.class);
        intent.putExtra("unable_to_locate", unableToLocate);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_scan_lyt);
        mUnableTOLocate = getIntent().getBooleanExtra("unable_to_locate", false);
        // initUI must run before setHeaderTextAsPerLocationStatus because the latter writes to
        // mHeaderTv and may make it visible again after initUI hid it.
        getDataFromIntent();
        initUI();
        setHeaderTextAsPerLocationStatus();

         // The launcher is registered here because AndroidX only accepts registerForActivityResult
         // before the activity reaches STARTED.
         activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
            final int resultCode = result.getResultCode();
                    if (resultCode == RESULT_OK) {
                        // A successful scan returns a Barcode parcelable under SCAN_RESULT; a
                        // RESULT_OK without that extra is ignored silently.
                        if (result.getData() != null && result.getData().hasExtra("SCAN_RESULT")) {
                            Barcode barcode = result.getData().getParcelableExtra("SCAN_RESULT");
                            String codeResult = barcode.displayValue.trim();
                            // Text without AppConstants.EQUALTO_SYMBOL is rejected with the QR
                            // error alert before any parsing or navigation.
                            if (codeResult.contains(AppConstants.EQUALTO_SYMBOL)) {
                                // Spaces are stripped so the index arithmetic below works on
                                // compact text; for example "loc= 123, 4" becomes "loc=123,4".
                                codeResult = codeResult.replace(" ", "");
                                    // UK and Norway parse the location id and pump number here;
                                    // every other market passes the whole code to
                                    // IntentUtility.getPumpSelectionIntent.
                                    if (Utility.isProductTypeUk() || Utility.isProductTypeNorway())
                                    {

                                        // Extract location id and pump number
                                        int indexOfPLocationId = codeResult.indexOf('=');
                                        // The location id starts one character after the first
                                        // '=', and the pump number starts one character after the
                                        // last comma. For "loc=123,4" the '=' is at 3, so the id
                                        // starts at 4; the first and last comma are both at 7,
                                        // giving locationId "123" and pumpNumberStr "4".
                                        indexOfPLocationId++;
                                        final int indexOfCommaSeparator = codeResult.indexOf(",");

                                        final int indexForLocationNameStart = codeResult.lastIndexOf(",");
                                        final int pumpNumber = indexForLocationNameStart + 1;
                                        String locationId;
                                        String pumpNumberStr;

                                        // A missing '=' leaves indexOfPLocationId at 0, and a
                                        // missing comma leaves the separator at -1. Either case,
                                        // or a comma before the '=', fails this test and shows the
                                        // QR error alert instead of navigating.
                                        if ((indexOfPLocationId > 0) && (indexOfPLocationId < indexOfCommaSeparator)) {
                                            locationId = codeResult.substring(indexOfPLocationId, indexOfCommaSeparator);
                                            pumpNumberStr = codeResult.substring(pumpNumber);

                                            // Marks the payment attributes as QR fuel mode, but
                                            // only when FirstFuelApplication already holds them.
                                            if (FirstFuelApplication.getInstance().getPaymentAwsAttributes() != null) {
                                                FirstFuelApplication.getInstance().getPaymentAwsAttributes().setQrCodeModeFuel(true);
                                            }

                                            // Broadcasts the parsed location id on the default
                                            // EventBus before the pump-selection screen opens.
                                            EventBus.getDefault().post(new PblSiteEvent(locationId));

                                            Intent intent = new Intent(MplQRCodeScanActivity.this, MplPumpSelectionActivity.class);
                                            intent.putExtra("pump_number", pumpNumberStr);
                                            intent.putExtra("Location_ID", locationId);
                                            intent.putExtra("IS_FROM_PAYMENT_SCREEN", false);
                                            intent.putExtra("source_screen", "");
                                            //for passing guest checkout key for dashboard
                                            intent.putExtra("From Guest Checkout Flow", PreferenceUtil.instance().getBooleanParam("AUTHORIZE_GCO_WEBSOCKET"));
                                            // IS_FROM_QR_CODE_SCREEN is later read by the header
                                            // back button and onBackPressed to decide whether to
                                            // open MplBaseActivity.
                                            PreferenceUtil.instance().saveBooleanParam("IS_FROM_QR_CODE_SCREEN", true);
                                            startActivity(intent);
                                            // When opened from the pump screen, this activity
                                            // stays in the back stack so the user can return to
                                            // it; otherwise it finishes.
                                            if (!mFromSitechekinScreen)
                                            finish();
                                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                        } else {
                                            Utility.showAlertMessage(MplQRCodeScanActivity.this, $InternalALPlugin.getStringNoDefaultValue(MplQRCodeScanActivity.this, R.string.qrcode_err_message), "");
                                        }


                                    }else
                                    {
                                        // Outside UK and Norway the code is not split here; the
                                        // helper receives the full space-stripped text.
                                        Intent intent = IntentUtility.getPumpSelectionIntent(MplQRCodeScanActivity.this ,codeResult);
                                        startActivity(intent);
                                        if (!mFromSitechekinScreen)
                                            finish();
                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    }
                            } else {
                                Utility.showAlertMessage(MplQRCodeScanActivity.this, $InternalALPlugin.getStringNoDefaultValue(MplQRCodeScanActivity.this, R.string.qrcode_err_message), "");
                            }
                        }
                    } else if (resultCode == RESULT_CANCELED) {
                        // A cancelled scan is silent when the network is available; an alert
                        // appears only when the device is offline.
                        if (!Utility.isNetworkAvailable(MplQRCodeScanActivity.this)) {
                            Utility.showAlertMessage(MplQRCodeScanActivity.this, $InternalALPlugin.getStringNoDefaultValue(MplQRCodeScanActivity.this, R.string.network_error_prompt2));
                        }
                    }
                });
    }

    /**
     * containsKey guards keep the field defaults of false when a key is absent, and a missing
     * bundle changes nothing.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("FROM_PUMP_SCREEN"))
                mFromSitechekinScreen = bundle.getBoolean("FROM_PUMP_SCREEN", false);
            if (bundle.containsKey("From Guest Checkout Flow"))
                mFromGCOFlow = bundle.getBoolean("From Guest Checkout Flow", false);
        }
    }

    private void initUI() {
        mScanWithinVehicleTv = findViewById(R.id.scan_qrcode_from_vehicle_tv);
        mBottomTv = findViewById(R.id.scan_qrcode_bottom_tv);

        // Placeholder text only; setTextAccordingToLocationStatus, run from onResume, replaces it
        // or hides the view.
        mBottomTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.enhance_code_turn_location_text));
        mHeaderTv = findViewById(R.id.header_station_name_text);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);

        // Germany and Bene get a transparent header with the title shown; all other markets hide
        // the title unless setHeaderTextAsPerLocationStatus shows it later.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            RelativeLayout headerLyt = findViewById(R.id.header_lyt);
            if (headerLyt != null)
                headerLyt.setBackgroundColor(Color.TRANSPARENT);
            mHeaderTv.setVisibility(View.VISIBLE);
        } else {
            mHeaderTv.setVisibility(View.GONE);
        }


        mHeaderBackBtn = findViewById(R.id.header_back_btn);
        TextView cancelBtn = findViewById(R.id.cancel_btn);
        Button QRCodeScanBtn = findViewById(R.id.qr_code_scan_btn);

        txtCameraAccessMsg = findViewById(R.id.txtCameraAccessMsg);
        mCameraLocationEnabledTv = findViewById(R.id.camera_location_access_enabled_txt);
        ImageView scanInfoIcon = findViewById(R.id.scan_qrcode_info_icon);


        ImageView qrcodeIcon = findViewById(R.id.qr_code_iv);

        // Germany swaps in its own QR illustration; every other market keeps the layout default.
        if (Utility.isProductTypeGermany()) {
            Drawable drawable = AppCompatResources.getDrawable(MplQRCodeScanActivity.this, R.drawable.scan_qr_code_new_gm);
            qrcodeIcon.setImageDrawable(drawable);
        }

        // All five views share onClick, which dispatches on the view id.
        scanInfoIcon.setOnClickListener(this);
        QRCodeScanBtn.setOnClickListener(this);
        mHeaderBackBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        mBottomTv.setOnClickListener(this);

        // The guest-checkout flow logs a different screen-view event from the normal flow.
        if (mFromGCOFlow) {
            AnalyticsTracker.get().launchScanCodeScreen();
        } else {
            AnalyticsTracker.get().QRCodeScreen();
        }
    }


    /**
     * Runs only when IS_GEO_LOCATION_SET is true. The site name from
     * FirstFuelApplication.getPumpInfo takes priority, and the PUMP_NAME extra is used only when
     * no pump info exists. Otherwise the header keeps the visibility initUI gave it.
     */
    private void setHeaderTextAsPerLocationStatus() {

        if (PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET")) {
            if (FirstFuelApplication.getPumpInfo() != null) {
                mHeaderTv.setVisibility(View.VISIBLE);
                mHeaderTv.setText(FirstFuelApplication.getPumpInfo().getSiteName());

            } else {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("PUMP_NAME")) {
                        mHeaderTv.setVisibility(View.VISIBLE);
                        mHeaderTv.setText(bundle.getString("PUMP_NAME"));
                    }
                }
            }
        }

    }

    /**
     * Applies several visibility passes in sequence, so later passes override earlier ones. The
     * GPS and location-permission checks at the end decide mBottomTv's final state, while the
     * camera and geo-location checks decide which of the three status texts stays visible.
     */
    private void setTextAccordingToLocationStatus() {

        if (!mUnableTOLocate) {

            // In Norway, Germany and Bene outside the check-in flow, nothing is written to the
            // scan text here; the check-in flow shows the camera-access prompt instead.
            if (Utility.isProductTypeNorway() || Utility.isProductTypeGermany() || Utility.isProductTypeBene() || mFromSitechekinScreen) {
                if (mFromSitechekinScreen) {
                    mScanWithinVehicleTv.setVisibility(View.INVISIBLE);
                    this.txtCameraAccessMsg.setVisibility(View.VISIBLE);
                    $InternalALPlugin.setText(this.txtCameraAccessMsg, R.string.allow_camera_access);
                }
            } else {
                mScanWithinVehicleTv.setVisibility(View.VISIBLE);
                mScanWithinVehicleTv.setText($InternalALPlugin.getStringNoDefaultValue(MplQRCodeScanActivity.this, R.string.scan_from_vehicle_text));
            }

        } else {
            // When the location could not be found, the scan text always shows a GPS-disabled
            // message, and Germany and Bene use their own string.
            mScanWithinVehicleTv.setVisibility(View.VISIBLE);
            if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                mScanWithinVehicleTv.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.scan_msg_gps_disabled));
            } else {
                mScanWithinVehicleTv.setText($InternalALPlugin.getStringNoDefaultValue(MplQRCodeScanActivity.this, R.string.msg_gps_disabled));
            }
        }


        if (!mUnableTOLocate) {
            mBottomTv.setText($InternalALPlugin.getStringNoDefaultValue(MplQRCodeScanActivity.this, R.string.qr_code_turn_location_text));
            mBottomTv.setTextColor(ContextCompat.getColor(MplQRCodeScanActivity.this, R.color.colorLink));
            mBottomTv.setVisibility(View.VISIBLE);
        } else {
            mBottomTv.setVisibility(View.GONE);
        }


        // Overrides the mBottomTv visibility chosen just above, based on the PreferenceUtil
        // geo-location flag.
        if (PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET"))
            mBottomTv.setVisibility(View.INVISIBLE);
        else
            mBottomTv.setVisibility(View.VISIBLE);

        // With camera permission, or after a failed location attempt, the enabled text replaces
        // the other two once SettingsPreferences records geo-location. Without that record, only
        // the check-in flow with the camera granted shows scan_qr_from_vehicle.
        if (mUnableTOLocate || (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {

            if ((SettingsPreferences.getInstance(this).getBooleanParam("IS_GEO_LOCATION_SET"))) {
                mScanWithinVehicleTv.setVisibility(View.INVISIBLE);
                mCameraLocationEnabledTv.setVisibility(View.VISIBLE);
                txtCameraAccessMsg.setVisibility(View.INVISIBLE);
            } else {
                if (mFromSitechekinScreen && (ContextCompat.checkSelfPermission(MplQRCodeScanActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED)) {
                    mCameraLocationEnabledTv.setVisibility(View.VISIBLE);
                    $InternalALPlugin.setText(this.mCameraLocationEnabledTv, R.string.scan_qr_from_vehicle);
                    mScanWithinVehicleTv.setVisibility(View.INVISIBLE);
                    txtCameraAccessMsg.setVisibility(View.INVISIBLE);
                }
            }

        }

        boolean gps_disabled = false;

        // Norway-only case: location failed, camera not granted, yet geo-location is recorded, so
        // the enabled text asks for camera permission.
        if (Utility.isProductTypeNorway() && mUnableTOLocate && (ContextCompat.checkSelfPermission(MplQRCodeScanActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) && PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET")) {

            mCameraLocationEnabledTv.setVisibility(View.VISIBLE);
            mCameraLocationEnabledTv.setText($InternalALPlugin.getStringNoDefaultValue(MplQRCodeScanActivity.this, R.string.msg_allow_camera));
        }


        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // A first pass hides the bottom prompt when the GPS provider is on; the permission check
        // below makes the final decision.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            mBottomTv.setVisibility(View.GONE);
            gps_disabled = false;

        } else {
            mBottomTv.setVisibility(View.VISIBLE);
            gps_disabled = true;

        }

        // Either fine or coarse permission counts as granted here, as in
        // isLocationPermissionGranted.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) == PackageManager.PERMISSION_GRANTED) {

            // Final rule: the prompt shows when location permission is missing or GPS is off. For
            // example, GPS on with fine granted hides it, while GPS on with neither permission
            // shows it.
            if (gps_disabled) {
                mBottomTv.setVisibility(View.VISIBLE);
            } else {
                mBottomTv.setVisibility(View.GONE);
            }
        } else {
            mBottomTv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // If the QR-screen flag is set, the back button opens MplBaseActivity tagged with this
        // class as source_screen without finishing. Otherwise it falls back to onBackPressed.
        if (v.getId() == R.id.header_back_btn) {
            Utility.applyBtnAnimation(this, mHeaderBackBtn);
            if (PreferenceUtil.instance().getBooleanParam("IS_FROM_QR_CODE_SCREEN")) {
                AnalyticsTracker.get().selectQRCodeBackButton();
                Intent intent = new Intent(MplQRCodeScanActivity.this, MplBaseActivity.class);
                intent.putExtra("source_screen", MplQRCodeScanActivity.class.getSimpleName());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            } else {
                onBackPressed();
            }
        } else if (v.getId() == R.id.cancel_btn) {
            Utility.applyBtnAnimation(this, mHeaderBackBtn);
            // Shows the transaction-cancel popup and returns without any further handling.
            Utility.showTransactionCancelPopUp(this, false);
            return;
        } else if (v.getId() == R.id.scan_qrcode_bottom_tv) {
            // Restarts the session timer inherited from MplTimerActivity, since tapping the prompt
            // counts as user activity.
            countDownTimer.restartTimer(SESSION_TIMEOUT_MILLIS, this);

            final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                onContinueButtonTapped();
            else {
                // Marks that the user was sent to system location settings; onResume reads and
                // clears this flag when they return.
                PreferenceUtil.instance().saveBooleanParam("IS_DEVICE_GPS_ENABLED", true);
                startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }

        } else if (v.getId() == R.id.qr_code_scan_btn) {

            // Permission handling and navigation come first; the analytics call only records the
            // click under the right flow.
            onScanQRCodeBtnClick();
            if (mFromGCOFlow) {
                AnalyticsTracker.get().gcoScanQRCodeButton();
            } else {
                AnalyticsTracker.get().scanQRcodeBtn();
            }
        } else if (v.getId() == R.id.scan_qrcode_info_icon) {
            // Restarts the session timer before opening the info dialog.
            countDownTimer.restartTimer(SESSION_TIMEOUT_MILLIS, this);
            showScanQRInfoPopUp();
        }
    }

    /**
     * Requests both location permissions only when neither is held; if either is already granted,
     * this does nothing.
     */
    private void onContinueButtonTapped() {

        // Device GPS Permission Check
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_ALLOW_LOCATION);
        }
    }


    /**
     * Without camera permission, shows the matching hint (Norway uses the enabled text, others the
     * access message) and requests it; the scanner then opens from onRequestPermissionsResult.
     * With permission, the scanner opens at once. Analytics records which path was taken.
     */
    private void onScanQRCodeBtnClick() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (!Utility.isProductTypeNorway()) {
                this.txtCameraAccessMsg.setVisibility(View.VISIBLE);
                mCameraLocationEnabledTv.setVisibility(View.INVISIBLE);
            } else {
                mCameraLocationEnabledTv.setVisibility(View.VISIBLE);
                mCameraLocationEnabledTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.msg_allow_camera));
            }

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
            if (mFromGCOFlow) {
                AnalyticsTracker.get().gcoScanQRCodeCamera(true);
            } else {
                AnalyticsTracker.get().scanQRCodeCamera(true);
            }
        } else {
            navigateToBarCodeScanScreen();
            if (mFromGCOFlow) {
                AnalyticsTracker.get().gcoScanQRCodeCamera(false);
            } else {
                AnalyticsTracker.get().scanQRCodeCamera(false);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty grantResults array, as when the request is interrupted, matches no branch below
        // and changes nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For the camera only grantResults[0] is checked. For the location request, fine or
        // coarse being granted is enough.
        if (requestCode == CAMERA_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Saving true here keeps the value in step with the permission, so
            // updateCameraSettingPrefs in onResume finds no mismatch and does not relaunch the
            // dashboard.
            this.txtCameraAccessMsg.setVisibility(View.INVISIBLE);
            mCameraLocationEnabledTv.setVisibility(View.VISIBLE);
            mScanWithinVehicleTv.setVisibility(View.INVISIBLE);
            SettingsPreferences.getInstance(MplQRCodeScanActivity.this).saveBooleanParam("is_camera_access_allowed", true);
            navigateToBarCodeScanScreen();
        } else if (requestCode == REQUEST_ALLOW_LOCATION && isAnyGranted(grantResults)) {
            mBottomTv.setVisibility(View.GONE);
            PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET", true);
            locationRequestAvailable();
        } else if (requestCode == CAMERA_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            SettingsPreferences.getInstance(this).saveBooleanParam("is_camera_access_allowed", false);
            // The first denial only sets CAMERA_PERMISSION_PREFERENCE; every later denial finds it
            // true and shows the enable-camera dialog. For example, deny once gives no dialog, and
            // deny again shows it.
            if (PreferenceUtil.instance().getBooleanParam("CAMERA_PERMISSION_PREFERENCE"))
                Utility.showDialogToEnableCamera(this);
            PreferenceUtil.instance().saveBooleanParam("CAMERA_PERMISSION_PREFERENCE", true);
        }

        if (requestCode == REQUEST_ALLOW_LOCATION && isAnyGranted(grantResults)) {
            mBottomTv.setVisibility(View.GONE);
        }


    }

    /**
     * Returns true as soon as one entry is granted; an empty array returns false.
     */
    private boolean isAnyGranted(@NonNull int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) return true;
        }
        return false;
    }

    /**
     * Opens the scanner through activityResultLauncher so the reply reaches the callback
     * registered in onCreate. The pump-screen and guest-checkout flags are forwarded to the
     * scanner.
     */
    private void navigateToBarCodeScanScreen() {
        Intent intent = new Intent(MplQRCodeScanActivity.this, MplBarCodeCaptureActivity.class);
        intent.putExtra("AutoFocus", true);
        intent.putExtra("UseFlash", false);
        intent.putExtra("FROM_PUMP_SCREEN", mFromSitechekinScreen);
        intent.putExtra("FROM_QRCODE_SCREEN", true);
        //for passing guest checkout key for dashboard
        intent.putExtra("From Guest Checkout Flow", mFromGCOFlow);
        activityResultLauncher.launch(intent);
    }

    /**
     * Reuses the account info dialog layout with the scan-help text; the Got It button only
     * dismisses it.
     */
    private void showScanQRInfoPopUp() {
        // custom dialog
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.account_info_dialog);
        TextView infoTv = (TextView) dialog.findViewById(R.id.account_info_text);
        infoTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.scan_QR_subtitle5));
        Button closeBtn = (Button) dialog.findViewById(R.id.info_dialog_gotit_btn);
        // if button is clicked, close the custom dialog
        closeBtn.setOnClickListener(view ->
                dialog.dismiss());
        // The window animation is set before show so it applies to this dialog's appearance.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogUpwardAnimation;
        dialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The back button is made visible again on every resume.
        mHeaderBackBtn.setVisibility(View.VISIBLE);
        // Clears the stored location-identify response and navigation value each time this screen
        // returns to the foreground.
        FirstFuelApplication.getInstance().setmLocationIdentifyPumpResponse(null);
        FirstFuelApplication.getInstance().setmLocationIdentifyNavigatiom("null");

        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // Only the first resume after visiting location settings with GPS now on continues to the
        // permission check. The flag is cleared in both branches, so later resumes skip this step.
        if (gps_enabled && PreferenceUtil.instance().getBooleanParam("IS_DEVICE_GPS_ENABLED")) {
            PreferenceUtil.instance().saveBooleanParam("IS_DEVICE_GPS_ENABLED", false);
            isLocationPermissionGranted();
        }else{
            PreferenceUtil.instance().saveBooleanParam("IS_DEVICE_GPS_ENABLED", false);
        }

        // updateCTText must run before setTextAccordingToLocationStatus, which may overwrite the
        // same views; the camera-preference check runs last because it can finish this activity.
        updateCTText();
        setTextAccordingToLocationStatus();
        updateCameraSettingPrefs();
    }

    /**
     * Chooses between the camera-access message and the enabled text based on camera permission.
     * The normal flow varies by market, while the check-in or location-failed flow always uses the
     * plain access message or scan_qr_from_vehicle.
     */
    private void updateCTText() {
        if (!mUnableTOLocate && !mFromSitechekinScreen) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (!Utility.isProductTypeNorway()) {
                    this.txtCameraAccessMsg.setVisibility(View.VISIBLE);
                    mCameraLocationEnabledTv.setVisibility(View.INVISIBLE);
                } else {
                    this.txtCameraAccessMsg.setVisibility(View.INVISIBLE);
                    mCameraLocationEnabledTv.setVisibility(View.VISIBLE);
                    mCameraLocationEnabledTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.allow_camera_access));
                }
            } else {
                // With camera granted in the normal flow, UK, Germany and Bene hide the enabled
                // text; the remaining markets show scan_qr_from_vehicle.
                if (Utility.isProductTypeUk() || Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                    this.mCameraLocationEnabledTv.setVisibility(View.INVISIBLE);
                } else {
                    this.mCameraLocationEnabledTv.setVisibility(View.VISIBLE);
                    mCameraLocationEnabledTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.scan_qr_from_vehicle));
                    this.txtCameraAccessMsg.setVisibility(View.INVISIBLE);
                }

                this.mScanWithinVehicleTv.setVisibility(View.INVISIBLE);

            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                this.mCameraLocationEnabledTv.setVisibility(View.INVISIBLE);
                this.txtCameraAccessMsg.setVisibility(View.VISIBLE);
                $InternalALPlugin.setText(this.txtCameraAccessMsg, R.string.allow_camera_access);
            } else {
                this.txtCameraAccessMsg.setVisibility(View.INVISIBLE);
                this.mCameraLocationEnabledTv.setVisibility(View.VISIBLE);
                if(Utility.isProductTypeNorway() || Utility.isProductTypeGermany() || Utility.isProductTypeUk() || Utility.isProductTypeBene()) {
                    mCameraLocationEnabledTv.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.scan_qr_from_vehicle));
                }
            }
        }
    }

    /**
     * Detects a camera permission that no longer matches the saved value, such as a change made in
     * system settings. For example, saved true with permission now revoked saves false and
     * relaunches the dashboard.
     */
    private void updateCameraSettingPrefs() {
        boolean currentSetting = checkCameraPermission();
        boolean savedSetting = SettingsPreferences.getInstance(this).getBooleanParam("is_camera_access_allowed");
        if (Boolean.compare(currentSetting, savedSetting) != 0) {
            SettingsPreferences.getInstance(this).saveBooleanParam("is_camera_access_allowed", checkCameraPermission());
            launchDashboardScreen();
        }
    }

    private boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runs the superclass back handling first, then reopens MplBaseActivity when the QR-screen
     * flag is set, clears the pay card, clubcard and pre-auth amount, flags the dashboard for
     * refresh, and finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsTracker.get().selectQRCodeBackButton();
        if (PreferenceUtil.instance().getBooleanParam("IS_FROM_QR_CODE_SCREEN")) {
            Intent intent = new Intent(MplQRCodeScanActivity.this, MplBaseActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        PetroWebSocketDataHolder.instance().setPayCardInfo(null);
        FirstFuelApplication.getInstance().setClubcardInfo(null);
        FirstFuelApplication.getInstance().setmPreAuthAmountDuringFueling(null);
        FirstFuelApplication.getInstance().setDashboardRefresh(true);

        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Marks the dashboard as opening for the first time and starts it as the root of a fresh task.
     * FLAG_ACTIVITY_CLEAR_TASK removes this screen and everything beneath it.
     */
    private void launchDashboardScreen() {
        FirstFuelApplication.getInstance().setDashBoardCalledFirstTime(true);
        Intent intent = new Intent(this, MplBaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Called from onResume only after the user returns from location settings with GPS turned on.
     */
    private void isLocationPermissionGranted() {

        // Either fine or coarse being granted skips the request. Otherwise both are requested,
        // and the result continues in onRequestPermissionsResult.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)) {
            mBottomTv.setVisibility(View.GONE);
            PreferenceUtil.instance().saveBooleanParam("IS_GEO_LOCATION_SET", true);
            locationRequestAvailable();
        } else {
            // Device GPS Permission Check
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_ALLOW_LOCATION);
        }
    }


    /**
     * Both callers set IS_GEO_LOCATION_SET just before calling, so this normally opens
     * MplLocationIdentifyActivity with the guest-checkout flag and finishes this screen with a
     * fade.
     */
    private void locationRequestAvailable() {
        if (PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET")) {
            Intent intent = new Intent(this, MplLocationIdentifyActivity.class);
            intent.putExtra("From Guest Checkout Flow", mFromGCOFlow);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);

        }
    }
}
