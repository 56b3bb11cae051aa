/*
 * Wraps the Samsung Pass fingerprint SDK so an activity can query fingerprint support and start an
 * identify dialog. The constructor initialises the SDK once and records in isFeatureUnsupported
 * whether the device or the user's setup rules it out. startVerifyTouchId sets onReadyIdentify so
 * a second start is ignored while an identify is pending. The identify listener clears that flag
 * when the SDK finishes and forwards the status code to the activity, but only when it is an
 * MplPumpSelectionActivity.
 */
package com.obrelia.mplframework.utils;

import android.app.Activity;

import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.activity.MplPumpSelectionActivity;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;
import com.samsung.android.sdk.pass.SpassInvalidStateException;

public class TouchIdUtils {

    /**
     * The activity that receives results in updateTouchIdStatus. It is fixed at construction,
     * separate from the activity passed to startVerifyTouchId.
     */
    private final Activity mActivity;
    private SpassFingerprint mSpassFingerprint;
    private Spass mSpass;
    /**
     * Guards against overlapping identify requests. startVerifyTouchId sets it, and onFinished or
     * a caught start exception clears it.
     */
    private boolean onReadyIdentify = false;

    /**
     * Set when the SDK throws SsdkUnsupportedException or UnsupportedOperationException during
     * init, or when no finger is registered. It is never reset.
     */
    private boolean isFeatureUnsupported = false;



    /**
     * Callback shape for reporting an identify status code; MplPumpSelectionActivity is invoked
     * directly through its own onTouchIdResult(int).
     */
    public interface ItouchIdCallback {
        void onTouchIdResult(int authResult);
    }

    /**
     * Scan for touchId status
     */
    private final SpassFingerprint.IdentifyListener listener = new SpassFingerprint.IdentifyListener() {
        @Override
        public void onReady() {

        }

        @Override
        public void onStarted() {

        }

        @Override
        public void onCompleted() {

        }

        // Clears the pending flag first, so the activity can call startVerifyTouchId again from
        // inside its result handler.
        @Override
        public void onFinished(int eventStatus) {

            setOnReadyIdentify(TouchIdUtils.this, false);

            dispatchTouchIdStatus(TouchIdUtils.this, eventStatus);
            try {
                // Reading the identified index can throw IllegalStateException; that is logged so
                // the SDK callback still returns normally.
                getSpassFingerprint(TouchIdUtils.this).getIdentifiedFingerprintIndex();
            } catch (IllegalStateException ise) {
                AppLog.printLog("Exception", AppLog.getClassName(),
                        AppLog.getMethodName(), AppLog.getLineNumber(), ise);
            }


        }
    };

    /**
     * Maps an SDK status code to a readable name. Any code not listed falls to the default, so 9
     * yields "STATUS_AUTHENTIFICATION_FAILED".
     */
    private static String getEventStatusName(int eventStatus) {
        switch (eventStatus) {
            case 12:
                return "STATUS_QUALITY_FAILED";
            case 8:
                return "STATUS_USER_CANCELLED";
            case 13:
                return "STATUS_USER_CANCELLED_BY_TOUCH_OUTSIDE";
            case 0:
                return "STATUS_AUTHENTIFICATION_SUCCESS";
            case 100:
                return "STATUS_AUTHENTIFICATION_PASSWORD_SUCCESS";
            case 4:
                return "STATUS_TIMEOUT";
            case 7:
                return "STATUS_SENSOR_ERROR";
            default:
                return "STATUS_AUTHENTIFICATION_FAILED";
        }
    }

    public TouchIdUtils(final Activity activity) {
        mActivity = activity;
        initSPassFingerPrint(activity);
    }

    /**
     * Init base SPASS lib for TouchID
     *
     * @param activity
     */
    private void initSPassFingerPrint(Activity activity) {
        // Spass is created even for a null activity. It is then left uninitialised, so later
        // feature queries may throw IllegalStateException, which callers here catch.
        mSpass = new Spass();
        if (activity != null) {
            try {
                mSpass.initialize(activity);
                // The fingerprint object exists only if feature 0 is enabled, so mSpassFingerprint
                // stays null otherwise.
                if (mSpass.isFeatureEnabled(0)) {
                    mSpassFingerprint = new SpassFingerprint(activity);
                    // With no enrolled finger, the device is marked unsupported, but the dialog
                    // setting below is still applied.
                    if (!mSpassFingerprint.hasRegisteredFinger()) {
                        isFeatureUnsupported = true;
                    }
                    mSpassFingerprint.setCanceledOnTouchOutside(false);
                }
            } catch (SsdkUnsupportedException e) {
                AppLog.printLog("Exception", AppLog.getClassName(),
                        AppLog.getMethodName(), AppLog.getLineNumber(), e);
                isFeatureUnsupported = true;
            } catch (UnsupportedOperationException e) {
                isFeatureUnsupported = true;
                AppLog.printLog("Exception", AppLog.getClassName(),
                        AppLog.getMethodName(), AppLog.getLineNumber(), e);
            } catch (IllegalStateException e) {
                AppLog.printLog("Exception", AppLog.getClassName(),
                        AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        }
    }

    /**
     * Send TouchID results to UI object (Activity/fragment)
     */
    private void updateTouchIdStatus(int eventStatus) {
        // Activities of any other type get no result at all.
        if (this.mActivity instanceof MplPumpSelectionActivity) {
            MplPumpSelectionActivity act = (MplPumpSelectionActivity) this.mActivity;
            act.onTouchIdResult(eventStatus);
        }
    }

    /**
     * Check if the device has password protection
     */
    public boolean isDevicePasswordEnabled() {
        if (mSpass != null) {
            try {
                // Gives false without querying the SDK once support has been ruled out, and also
                // gives false if the query throws.
                if (!isFeatureUnsupported()) {
                    return mSpass.isFeatureEnabled(4);
                }
            } catch (IllegalStateException err) {
                AppLog.printLog("Exception", AppLog.getClassName(),
                        AppLog.getMethodName(), AppLog.getLineNumber(), err);
            }
        }
        return false;
    }

    /**
     * These static helpers let the anonymous listener reach instance state through an explicit
     * TouchIdUtils argument.
     */
    static void setOnReadyIdentify(TouchIdUtils touchIdUtils, boolean b) {
        touchIdUtils.onReadyIdentify = b;
    }

    static void dispatchTouchIdStatus(TouchIdUtils touchIdUtils, int eventStatus) {
        touchIdUtils.updateTouchIdStatus(eventStatus);
    }


    public boolean isFeatureUnsupported() {
        return isFeatureUnsupported;
    }

    static SpassFingerprint getSpassFingerprint(TouchIdUtils touchIdUtils) {
        return touchIdUtils.mSpassFingerprint;
    }

    public void removeTouchIdCredential() {

        if (mSpassFingerprint != null) {
            // Calls clear() on whatever getRegisteredFingerprintUniqueID returns; a missing
            // fingerprint object makes this a no-op.
            mSpassFingerprint.getRegisteredFingerprintUniqueID().clear();
        }
    }

    /**
     * Start the verify TouchId
     *
     * @param act
     */
    public boolean startVerifyTouchId(final Activity act) {
        // Result ignored; on an uninitialised Spass this call may throw, which is logged here.
        try {
            mSpass.isFeatureEnabled(4);
        } catch (IllegalStateException e) {
            AppLog.printLog("Exception", AppLog.getClassName(),
                    AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        // Stays true when a request is already pending, so a repeated call reports started without
        // opening a second dialog.
        boolean isTouchIdStarted = true;
        if (!onReadyIdentify) {
            try {
                // Set before querying, so a call made while the SDK is busy sees the flag as
                // already taken.
                onReadyIdentify = true;
                if (mSpass.isFeatureEnabled(4)) {

                    if (act instanceof MplPumpSelectionActivity) {
                        mSpassFingerprint.startIdentifyWithDialog(act, listener, true);
                    }
                } else if (mSpass.isFeatureEnabled(1) && act instanceof MplPumpSelectionActivity) {
                    mSpassFingerprint.startIdentifyWithDialog(act, listener, true);
                } else {
                    // false means neither branch applies, so no identify was requested.
                    isTouchIdStarted = false;
                }
            } catch (SpassInvalidStateException spe) {
                // Every catch clears the flag so a later call can retry. Only
                // SpassInvalidStateException type 1 is logged; other types are swallowed silently.
                onReadyIdentify = false;
                if (spe.getType() == 1) {
                    AppLog.printLog("Exception", AppLog.getClassName(),
                            AppLog.getMethodName(), AppLog.getLineNumber(), spe);
                }
            } catch (IllegalStateException e) {
                onReadyIdentify = false;
                AppLog.printLog("Exception", AppLog.getClassName(),
                        AppLog.getMethodName(), AppLog.getLineNumber(), e);
            } catch (UnsupportedOperationException ex) {
                onReadyIdentify = false;
                AppLog.printLog("Exception", AppLog.getClassName(),
                        AppLog.getMethodName(), AppLog.getLineNumber(), ex);
            }
        }
        return isTouchIdStarted;
    }


}
