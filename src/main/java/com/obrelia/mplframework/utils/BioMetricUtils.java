/*
 * Adapts the androidx biometric prompt callbacks into the app's own outcomes. A match is passed to
 * the registered BiometricCallback, and a lockout or missing enrolment asks the caller to fall
 * back to a password. A user cancel or a negative-button press reports a failure, and a system
 * cancel is announced by a local broadcast. The context given to the constructor must be an
 * Activity, because error handling casts it. Register the callback with setBiometricCallback
 * before the prompt reports results; fingerPrintStatus can be checked first to see whether any
 * biometric can be used.
 */
package com.obrelia.mplframework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obrelia.framework.logger.AppLog;

public class BioMetricUtils extends BiometricPrompt.AuthenticationCallback {

    private Context mContext;

    private BiometricCallback biometricCallback;

    public BiometricManager biometricManager = null;

    private int retry = 0;

    public static final String FINGERPRINT_PROMPT_SHOWN = "FINGERPRINT_PROMPT_SHOWN";
    public static final String FINGERPRINT_ERROR_CANCELLED = "FINGERPRINT_ERROR_CANCELLED";


    public interface BiometricCallback {

        void onFingerPrintSuccess();
        void onPasswordAuthentication();
        void onFingerPrintFailed();
    }

    public BioMetricUtils(Context mContext) {
        this.mContext = mContext;
        biometricManager = BiometricManager.from(mContext);
    }

    /**
     * Returns 1 only when the device can authenticate with neither strong nor weak biometrics,
     * that is when canAuthenticate gives a non-zero code for both. It returns 0 when either class
     * is usable.
     */
    public int fingerPrintStatus(){
        if(biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) != 0
                && biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != 0){
            return 1;
        }else{
            return 0;
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);

        // Errors that arrive after the activity has begun finishing are dropped, with no logging
        // and no callbacks.
        if (!Utility.isActivityNotFinishing((Activity) mContext))
            return;
        AppLog.printLog("onAuthenticationError() : ", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), errorCode + " ::: " + errString);

        switch (errorCode) {
            case BiometricPrompt.ERROR_CANCELED:

                // Receivers registered with LocalBroadcastManager for this action get the extra
                // set to true. The returned status only tells whether any receiver matched.
                Intent intent = new Intent(FINGERPRINT_ERROR_CANCELLED);
                intent.putExtra(FINGERPRINT_PROMPT_SHOWN, true);
                boolean status = LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

                AppLog.printLog("broadcast sent", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), " " + status);
                break;
            case BiometricPrompt.ERROR_LOCKOUT:
            case BiometricPrompt.ERROR_LOCKOUT_PERMANENT:

                if (biometricCallback != null) {
                    AppLog.printLog("failCallback", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), String.valueOf(retry));
                    biometricCallback.onPasswordAuthentication();
                }
                break;
            case BiometricPrompt.ERROR_USER_CANCELED:
            case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
                biometricCallback.onFingerPrintFailed();
                break;
            case BiometricPrompt.ERROR_NO_BIOMETRICS:
                if (biometricCallback != null) {
                    biometricCallback.onPasswordAuthentication();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        // Each rejected match adds one to the count, which is only logged when a lockout error
        // hands over to password authentication.
        retry++;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        if(biometricCallback != null) {
            biometricCallback.onFingerPrintSuccess();
        }
    }

    public void setBiometricCallback(BiometricCallback biometricCallback) {
        this.biometricCallback = biometricCallback;
    }

}
