/*
 * Scans a barcode with the camera by feeding a Google Vision BarcodeDetector from a CameraSource
 * shown in a CameraSourcePreview. onCreate reads intent extras and then either builds the camera
 * source or asks for camera permission; onResume starts the preview, onPause stops it, and
 * onDestroy and the cancel button release it. The first detected barcode is either returned to the
 * caller as SCAN_RESULT or, when opened from the pump screen with the QR help preference set,
 * parsed into a location and pump number that open pump selection. The volatile mBarcodeHandled
 * flag, shared with the detector callback, makes sure only one detection is acted on. The
 * inherited countDownTimer is stopped unless the screen was opened from one of three flows.
 */
package com.obrelia.mplframework.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.events.PblSiteEvent;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.IntentUtility;
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.camera.BarcodeGraphic;
import com.obrelia.mplframework.views.camera.CameraSource;
import com.obrelia.mplframework.views.camera.CameraSourcePreview;
import com.obrelia.mplframework.views.camera.GraphicOverlay;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class MplBarCodeCaptureActivity extends MplTimerActivity implements View.OnClickListener {
    /**
     * Request code for the camera permission; onRequestPermissionsResult handles only this code
     * itself.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 2;
    /**
     * Request code passed to the Google Play services error dialog.
     */
    private static final int RC_HANDLE_GMS = 9001;

    /**
     * Set from the "AutoFocus" and "UseFlash" extras; the permission-result path reads the same
     * extras again instead of using these fields.
     */
    private boolean autoFocus;
    private boolean useFlash;
    private CameraSource mCameraSource;
    private CameraSourcePreview mPreview;
    private GraphicOverlay<BarcodeGraphic> mGraphicOverlay;
    /**
     * Filled in onCreate before getDataFromIntent, because createCameraSource reads its height and
     * width for the preview size.
     */
    private DisplayMetrics metrics;
    /**
     * These three flags default to false and decide whether initiateTimer stops the timer;
     * mFromGCOFlow is also forwarded to pump selection.
     */
    private boolean mIsFromQRCodeScreen;
    private boolean mIsFromPumpScreen;
    private boolean mFromGCOFlow;
    /**
     * Set once on the first non-empty detection and never reset, so later frames are ignored even
     * while an error alert is still open.
     */
    private volatile boolean mBarcodeHandled;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button gets this listener. It clears the pay card, clubcard and pre-auth
        // amount before finishing, and sets no result.
        if (mPreview != null) {
            mPreview.release();
        }
        // Clearing the clubcard info when user clicks on back button in Barcode screen.
        PetroWebSocketDataHolder.instance().setPayCardInfo(null);
        FirstFuelApplication.getInstance().setClubcardInfo(null);
        FirstFuelApplication.getInstance().setmPreAuthAmountDuringFueling(null);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The preview may already have been released by the cancel button; release is called again
        // here.
        if (mPreview != null) {
            mPreview.release();
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_mpl_bar_code_capture);
        // Must come before getDataFromIntent, which may build the camera source using these
        // metrics.
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        initUI();
        // Runs after initUI because requestCameraPermission looks up the root view; initiateTimer
        // follows because it depends on the flags read here.
        getDataFromIntent();
        initiateTimer();
        if(mFromGCOFlow){
            AnalyticsTracker.get().tapQRCodeIcon();
        }
    }

    private void initUI() {
        mPreview = findViewById(R.id.preview);
        mGraphicOverlay = findViewById(R.id.graphicOverlay);

        MplButton button = findViewById(R.id.scan_cancel_btn);
        button.setOnClickListener(this);
    }


    private void getDataFromIntent() {
        final Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Each flag changes only when its key is present, so a missing key leaves the field at
            // false.
            if (extras.containsKey("FROM_PUMP_SCREEN")) {
                mIsFromPumpScreen = extras.getBoolean("FROM_PUMP_SCREEN", false);
            }
            if (extras.containsKey("AutoFocus")) {
                autoFocus = extras.getBoolean("AutoFocus", false);
            }
            if (extras.containsKey("UseFlash")) {
                useFlash = extras.getBoolean("UseFlash", false);
            }
            if (extras.containsKey("FROM_QRCODE_SCREEN")) {
                mIsFromQRCodeScreen = extras.getBoolean("FROM_QRCODE_SCREEN", false);
            }

            if(extras.containsKey("From Guest Checkout Flow")){
                mFromGCOFlow = extras.getBoolean("From Guest Checkout Flow", false);
            }
        }

        // The camera source is created only once the camera permission has been granted
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // Without permission mCameraSource stays null until onRequestPermissionsResult builds it.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            createCameraSource(autoFocus, useFlash);
        } else {
            requestCameraPermission();
        }


    }

    /**
     * Intent factory for launching a scan: autofocus on, flash off, and no QR or guest checkout
     * flags. With isFromPumpScreen false, all three timer flags are false and initiateTimer stops
     * the timer; with true, the timer keeps running.
     */
    public static Intent getPhotoFromCamera(Context context, boolean isFromPumpScreen) {
        Intent intent = new Intent(context, MplBarCodeCaptureActivity.class);
        intent.putExtra("AutoFocus", true);
        intent.putExtra("UseFlash", false);
        intent.putExtra("FROM_PUMP_SCREEN", isFromPumpScreen);
        return intent;
    }

    @SuppressLint("InlinedApi")
    private void createCameraSource(boolean autoFocus, boolean useFlash) {
        Context context = getApplicationContext();

        BarcodeDetector barcodeDetector =
                new BarcodeDetector.Builder(context)
                        .build();
        // Every processed frame's detections are routed to handleDetections; release has nothing
        // to free.
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                handleDetections(detections);
            }

            @Override
            public void release() {
            }
        });

        if (!barcodeDetector.isOperational()) {
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.registerReceiver(null, lowstorageFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.registerReceiver(null, lowstorageFilter);
            }
        }

        // Focus and flash modes are left null when they were not requested, and the preview size
        // comes from the metrics gathered in onCreate.
        CameraSource.Builder builder = new CameraSource.Builder(getApplicationContext(), barcodeDetector)
                .setFacing(0)
                .setRequestedPreviewSize(metrics.heightPixels, metrics.widthPixels)
                .setRequestedFps(30.0f)
                .setFocusMode(autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null)
                .setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null);

        // Building does not open the camera; startCameraSource does that on resume.
        mCameraSource = builder.build();
    }

    private void requestCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        // If no rationale is needed, permission is requested at once. Otherwise it is requested
        // only after the user taps the root layout.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
            return;
        }

        final Activity thisActivity = this;

        View.OnClickListener listener = view -> ActivityCompat.requestPermissions(thisActivity, permissions,
                RC_HANDLE_CAMERA_PERM);

        findViewById(R.id.activity_mpl_bar_code_capture).setOnClickListener(listener);
    }

    @Override
    @SuppressWarnings("all")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Other request codes are left to the superclass.
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty grantResults array (an interrupted request) or a denial leaves mCameraSource
        // null, so startCameraSource skips the preview.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            boolean autoFocus = getIntent().getBooleanExtra("AutoFocus", false);
            boolean useFlash = getIntent().getBooleanExtra("UseFlash", false);
            createCameraSource(autoFocus, useFlash);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer check runs on every resume as well as in onCreate.
        startCameraSource();
        initiateTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPreview != null) {
            // Only stopped here, so the source can restart on the next onResume; release happens
            // in onDestroy or on cancel.
            mPreview.stop();
        }
    }

    /**
     * Shows the Google Play services error dialog if needed, then starts the camera preview
     * when the camera source exists and the camera permission is granted.
     */
    private void startCameraSource() throws SecurityException {
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
        // The error dialog is only shown; the method still goes on to try starting the camera.
        if (code != ConnectionResult.SUCCESS) {
            try {
                Dialog dlg = GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS);
                dlg.show();
            } catch (Exception exception) {
            }
        }

        if (mCameraSource != null) {
            try {
                // Checked again on every start because the permission can change while the
                // activity is paused.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mPreview.start(mCameraSource, mGraphicOverlay);
            } catch (IOException exception) {
                // After a start failure the source is released and nulled, so later resumes skip
                // starting the camera.
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), exception);
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }

    private void initiateTimer() {
        // The timer is stopped only when none of the three flags is set. For example, coming from
        // the QR code screen leaves it running.
        if (!mIsFromQRCodeScreen && !mIsFromPumpScreen && !mFromGCOFlow) {
            countDownTimer.stopTimer();
        }
    }


    /**
     * Runs on the detector's callback for each processed frame; only the first barcode is used,
     * and the activity finishes after any non-empty detection (after a code error once its alert
     * is dismissed).
     */
    private void handleDetections(Detector.Detections<Barcode> detections) {

        if (detections == null) {
            return;
        }

        final SparseArray<Barcode> barcodes = detections.getDetectedItems();

        if (barcodes == null || barcodes.size() == 0) {
            return;
        }

        // Check and set are not atomic, but the flag still stops every frame that arrives after it
        // is set.
        if (mBarcodeHandled) {
            return;
        }
        mBarcodeHandled = true;

        // When the branches do not match, the whole first Barcode is returned as the SCAN_RESULT
        // extra.
        if (PreferenceUtil.instance().getBooleanParam("QR_CODE_HELP_SCREEN") &&
                mIsFromPumpScreen) {
            startPumpSelectionActivity(barcodes.valueAt(0));
        } else if (PreferenceUtil.instance().getBooleanParam("QR_CODE_HELP_SCREEN") &&
                mIsFromPumpScreen) {
            startPumpSelectionActivity(barcodes.valueAt(0));
        } else {
            Intent data = new Intent();
            data.putExtra("SCAN_RESULT", barcodes.valueAt(0));
            setResult(RESULT_OK, data);
            finish();
        }
    }


    private void startPumpSelectionActivity(Barcode barCode) {
        // The trimmed display value must contain AppConstants.EQUALTO_SYMBOL; spaces are then
        // removed before parsing.
        String msgQRScanRcvd = barCode.displayValue.trim();

        if (msgQRScanRcvd.contains(AppConstants.EQUALTO_SYMBOL)) {
            msgQRScanRcvd = msgQRScanRcvd.replace(" ", "");
            // UK and Norway builds parse the location and pump here; other builds pass the whole
            // string to IntentUtility.
            if (Utility.isProductTypeUk() || Utility.isProductTypeNorway()) {
                startPumpSelectionFromLocationCode(msgQRScanRcvd);
            } else {
                startActivity(IntentUtility.getPumpSelectionIntent(this, msgQRScanRcvd));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
            }
        } else {
            // The alert is posted with runOnUiThread because this runs from the detector callback;
            // the activity finishes only when the dialog button is pressed.
            runOnUiThread(() -> Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,
                    R.string.qrcode_err_message), "", (dialog, which) -> {
                dialog.dismiss();
                finish();
            }));
        }

    }

    private void startPumpSelectionFromLocationCode(String msgQRScanRcvd) {
        // Example "loc=ABC12,3": '=' is at 3, so locationStart is 4, the first comma is at 9, and
        // pumpStart is 10, giving location "ABC12" and pump "3".
        int locationStart = msgQRScanRcvd.indexOf('=') + 1;
        int locationEnd = msgQRScanRcvd.indexOf(",");
        int pumpStart = msgQRScanRcvd.lastIndexOf(",") + 1;

        // Without '=', locationStart is 0; with no comma after it, locationEnd is -1 or too small,
        // and both cases go to the error alert. With several commas, the location ends at the
        // first one and the pump is the text after the last, as in "x=L1,A,7" giving "L1" and "7".
        if (locationStart > 0 && locationStart < locationEnd) {
            String locationID = msgQRScanRcvd.substring(locationStart, locationEnd);
            String pumpNo = msgQRScanRcvd.substring(pumpStart);

            if (FirstFuelApplication.getInstance().getPaymentAwsAttributes() != null) {
                FirstFuelApplication.getInstance().getPaymentAwsAttributes().setQrCodeModeFuel(true);
            }
            if (FirstFuelApplication.getInstance().getPaymentAwsAttributes() != null) {
                FirstFuelApplication.getInstance().getPaymentAwsAttributes().setQrCodeModeFuel(true);
            }
            // The location is posted as a PblSiteEvent before pump selection opens.
            EventBus.getDefault().post(new PblSiteEvent(locationID));
            Intent intent = new Intent(this, MplPumpSelectionActivity.class);
            intent.putExtra("pump_number", pumpNo);
            intent.putExtra("Location_ID", locationID);
            intent.putExtra("IS_FROM_PAYMENT_SCREEN", false);
            intent.putExtra("From Guest Checkout Flow", mFromGCOFlow);
            intent.putExtra("source_screen", "");
            // Saved before startActivity so the preference is already set when pump selection
            // starts.
            PreferenceUtil.instance().saveBooleanParam("IS_FROM_QR_CODE_SCREEN", true);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        } else {
            // Same error alert as in startPumpSelectionActivity, also finishing only on dismissal.
            runOnUiThread(() -> Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,
                    R.string.qrcode_err_message), "", (dialog, which) -> {
                dialog.dismiss();
                finish();
            }));
        }
    }
}
