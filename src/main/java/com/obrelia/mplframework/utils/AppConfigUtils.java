/*
 * Requests the app configuration from the URL stored under APP_CONFIG_URL in the "EM_network"
 * section, then reacts according to the activity given at construction. After the configuration
 * database is updated, a splash-screen activity resumes its own splash flow. Any other activity,
 * or null, refreshes the config values, the URL statics and the application's network setup, in
 * that order. Errors show a dialog only on the splash screen.
 */
package com.obrelia.mplframework.utils;

import android.app.Activity;

import com.ab.android.appconfig.service.AppConfigServiceManager;
import com.ab.android.appconfig.service.transaction.AppConfigApiCallBack;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.activity.MplSplashScreenActivity;
import com.obrelia.mplframework.config.UpDateConfigValues;

public class AppConfigUtils {

    Activity activity;
    /**
     * Creates the helper for the given activity.
     */
    public AppConfigUtils(Activity activity) {
        this.activity = activity;
    }
    /**
     * The callback reads activity when it fires, not when it is created, so it sees the value set
     * in the constructor.
     */
    private final AppConfigApiCallBack newConfigCallBack = new AppConfigApiCallBack() {
        @Override
        public void onDBUpdateSuccess() {
            if(activity!=null && activity instanceof MplSplashScreenActivity) {
                ((MplSplashScreenActivity) activity).callInitialSplashConfig();
            }
            else {
                UpDateConfigValues.updateConfigResponse();
                UrlUtility.staticInitialization();
                FirstFuelApplication.getInstance().initializeNetworkConfig();
            }
        }

        @Override
        public void onError(String errorMsg) {
            if (activity != null && activity instanceof MplSplashScreenActivity) {
                callAppCloseDialog(errorMsg);
            }

        }
    };

    /**
     * Shows the server error dialog on the UI thread.
     */

    private void callAppCloseDialog(final String errorMsg) {

        activity.runOnUiThread(() -> {
            // The dialog always shows "Server error", and pressing its button removes the splash
            // screen's handler.
            Utility.showAlertMessage(activity, "Server error", "", (dialogInterface, i) -> {
                if (activity != null && activity instanceof MplSplashScreenActivity) {
                    ((MplSplashScreenActivity) activity).removeHandler();
                }
            });
        });

    }

    public void callNewConfigServerJson(){
        String uatURL = ConfigUtils.getConfigManager("EM_network", AppConfigConstants.APP_CONFIG_URL);
        AppConfigServiceManager.requestForAppConfigWithCallBack(newConfigCallBack, uatURL);
    }

}
