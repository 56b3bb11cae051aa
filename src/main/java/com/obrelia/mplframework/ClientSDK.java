package com.obrelia.mplframework;

import android.app.Activity;
import android.content.Intent;

import com.obrelia.mplframework.activity.MplSplashScreenActivity;
import com.obrelia.mplframework.config.SdkConfig;

/**
 * Entry point of the SDK for the host app: initSDK hands over the host's configuration, startSDK
 * opens the SDK's first screen, the splash screen, which loads the remote config.
 */
public final class ClientSDK {

    private final SdkConfig sdkConfig;

    private ClientSDK(SdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    /**
     * Stores the host's configuration in the application; it is read from there by every screen.
     */
    public static ClientSDK initSDK(SdkConfig sdkConfig) {
        // Stored before the instance is returned, so screens can read the config even if startSDK
        // is never called.
        FirstFuelApplication.getInstance().setSdkConfig(sdkConfig);
        return new ClientSDK(sdkConfig);
    }

    /**
     * Opens the splash screen from the host's activity.
     */
    public void startSDK(Activity activity) {
        // Set again on start, so this instance's config is the one the screens read, even if
        // another initSDK ran in between.
        FirstFuelApplication.getInstance().setSdkConfig(sdkConfig);
        activity.startActivity(new Intent(activity, MplSplashScreenActivity.class));
    }
}
