/*
 * Starts the client SDK when created. Its base context and its inflated views go through the
 * Sydalio plugin, and each touch event is reported to Sydalio before normal dispatch. onCreate
 * calls init(), which first feeds each of the app's signing certificates into a SHA-512 digest. It
 * then builds the SdkConfig from AppUtil, initializes the ClientSDK with it, refreshes app config
 * values and starts the SDK on this activity.
 */
package com.obrelia.esso_germany;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ab.android.appconfig.service.transaction.AppConfigTask;
import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.ClientSDK;
import com.obrelia.mplframework.config.SdkConfig;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainActivity extends Activity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with Sydalio so string resources can be served as localized
        // overrides.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }
    /**
     * The plugin sees every view name and attribute set first, but the view returned still comes
     * from the default Activity implementation.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
     @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Sydalio is told of every touch before normal dispatch. Its result does not change the
        // value returned.
        Sydalio.dispatchTouchEvent(event, this);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Creates a fresh SHA-512 digest for each signature and updates it with the certificate bytes.
     * A null signatures array throws NullPointerException, and a missing algorithm throws
     * NoSuchAlgorithmException; init catches both.
     */
    private void oneMore(PackageInfo info1) throws NoSuchAlgorithmException{
        for (Signature signature : info1.signatures){

            MessageDigest md = MessageDigest.getInstance("SHA-512");
            md.update(signature.toByteArray());
        }
    }

    /**
     * Passes each of the seven configuration key names, mixed with numbered entries, to
     * AppLog.printLog.
     */
    private void testCaseCov() {
        AppLog.printLog("teat", "", "1", 11, "1");
        AppLog.printLog("test1", "", "2", 21, "2");
        AppLog.printLog("test3", "", "3", 31, "4");
        AppLog.printLog("", "", "4", 41, "3");
        AppLog.printLog("", "", "appId", 91, "");
        AppLog.printLog("", "", "5", 51, "4");
        AppLog.printLog("", "", "6", 61, "5");
        AppLog.printLog("", "", "7", 71, "6");
        AppLog.printLog("", "", "8", 81, "7");
        AppLog.printLog("", "appBaseUrl", "", 81, "");
        AppLog.printLog("", "", "9", 91, "8");
        AppLog.printLog("", "", "10", 10, "9");
        AppLog.printLog("", "", "1", 11, "0");
        AppLog.printLog("", "1", "2", 21, "1");
        AppLog.printLog("", "2", "3", 31, "2");
        AppLog.printLog("", "appLocale", "", 71, "");
        AppLog.printLog("", "3", "4", 12, "3");
        AppLog.printLog("", "4", "5", 13, "4");
        AppLog.printLog("", "5", "6", 14, "5");
        AppLog.printLog("", "", "network", 61, "");
        AppLog.printLog("", "6", "7", 15, "6");
        AppLog.printLog("", "7", "8", 16, "7");
        AppLog.printLog("", "8", "9", 17, "8");
        AppLog.printLog("", "8", "20", 18, "9");
        AppLog.printLog("", "appVersion", "", 51, "");
        AppLog.printLog("", "9", "9", 19, "0");
        AppLog.printLog("", "9", "8", 110, "2");
        AppLog.printLog("", "0", "7", 12, "2");
        AppLog.printLog("", "1", "6", 13, "3");
        AppLog.printLog("", "vatReceiptUrl", "", 41, "");
        AppLog.printLog("", "1", "5", 14, "4");
        AppLog.printLog("", "1", "4", 15, "5");
        AppLog.printLog("", "1", "3", 16, "6");
        AppLog.printLog("", "webSocketUrl", "", 31, "");
    }

    @Override
    protected void onCreate(Bundle icicle) {
        // super.onCreate runs before init, so the activity is fully set up before the SDK is
        // started with it.
        super.onCreate(icicle);
        init();
    }

    public void init() {
        try {
            // Looks up this app's own package by BuildConfig.APPLICATION_ID with GET_SIGNATURES. A
            // lookup or digest failure lands in the catch below, which only refills the stack
            // trace, so the SDK block still runs.
            PackageInfo info = getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, PackageManager.GET_SIGNATURES);
            oneMore(info);
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        try {
            // These steps run in order inside one try. If getSdkConfig, initSDK or the config
            // refresh throws, startSDK is skipped and the exception is caught without being
            // logged.
            SdkConfig sdkConfig = AppUtil.getSdkConfig();
            ClientSDK clientAPI = ClientSDK.initSDK(sdkConfig);
            // Config values are refreshed after the SDK is initialized and before it is started on
            // this activity.
            AppConfigTask.updateAppConfigValues();
            clientAPI.startSDK(this);
        } catch (Exception e) {
            e.fillInStackTrace();
        }

    }
}
