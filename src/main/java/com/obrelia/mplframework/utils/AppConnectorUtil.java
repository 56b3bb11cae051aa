/*
 * Reports screen loads and named events to the client SDK event listener held by the application
 * singleton. Any exception raised while fetching or calling that listener is logged through AppLog
 * and not rethrown, so callers never see a failure.
 */
package com.obrelia.mplframework.utils;

import android.app.Activity;
import android.os.Bundle;

import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.config.ClientSDKEventListener;

/**
 * Forwards screen loads and events to the client SDK event listener.
 */

public class AppConnectorUtil {

    /**
     * DISABLED the constructor
     */
    private AppConnectorUtil() {
    }

    /**
     * Passes the screen id and bundle to the listener's onScreenLoadCalled; the activity argument
     * is not read by this method.
     */
    public static void launchActivity(Activity classObj, int id, Bundle bundle) {
        try {
            ClientSDKEventListener clientSDKEventListener = FirstFuelApplication.getInstance().getClientSDKEventListener();
            // There is no null check here, so a missing listener throws NullPointerException,
            // which the first catch logs.
            clientSDKEventListener.onScreenLoadCalled(id, bundle);
        } catch (NullPointerException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(),
                    AppLog.getLineNumber(), e);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(),
                    AppLog.getLineNumber(), e);
        }
    }

    /**
     * Forwards an event name and its bundle to the listener's onEvent.
     */
    public static void logEvent(String eventName, Bundle bundle) {
        try {
            ClientSDKEventListener clientSDKEventListener = FirstFuelApplication.getInstance().getClientSDKEventListener();
            // A null listener skips the event without logging, unlike launchActivity.
            if (clientSDKEventListener != null) {
                clientSDKEventListener.onEvent(eventName, bundle);
            }
        } catch (NullPointerException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(),
                    AppLog.getLineNumber(), e);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(),
                    AppLog.getLineNumber(), e);
        }
    }
}
