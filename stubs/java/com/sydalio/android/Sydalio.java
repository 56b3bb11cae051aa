/*
 * Stand-in for the localisation SDK's public entry point (com.sydalio.android.Sydalio), which no
 * registry serves. Written from the app's calls. The translation server is not rebuilt: the
 * translations are the app's own string resources, read through the Application given to init.
 */
package com.sydalio.android;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.view.MotionEvent;

public final class Sydalio {

    /**
     * Told when an update of the translations has finished; updated is false when nothing newer
     * than the app's own strings was found.
     */
    public interface UpdateCallback {
        void onUpdateFinished(boolean updated);
    }

    private static Application application;

    private Sydalio() {
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * There is no translation server to fetch from, so the app's own strings stay the newest and
     * the callback hears at once that nothing was updated.
     */
    public static void update(UpdateCallback callback) {
        callback.onUpdateFinished(false);
    }

    /**
     * The app's string resId, or defaultValue before init or when the app has no such string.
     */
    public static String getString(int resId, String defaultValue) {
        if (application == null) {
            return defaultValue;
        }
        try {
            return application.getString(resId);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }

    /**
     * A key with no translation yields its own text; defaultValue stands only for a missing key.
     */
    public static String getString(String key, String defaultValue) {
        return key != null ? key : defaultValue;
    }

    /**
     * The SDK's in-app editing gesture is not part of this build: no touch is consumed.
     */
    public static boolean dispatchTouchEvent(MotionEvent event, Activity activity) {
        return false;
    }

    public static String sdkVersion() {
        return "standin";
    }
}
