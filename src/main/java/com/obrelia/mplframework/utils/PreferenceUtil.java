package com.obrelia.mplframework.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.model.DebugSiteModel;
import com.obrelia.mplframework.model.SavedDebugSiteModel;

import java.util.List;

/**
 * Singleton over the app's private preference file. A missing string reads as the text "null",
 * which the callers compare against; a missing boolean, int or long reads as false or 0.
 */
public class PreferenceUtil {

    private static final String PREFERENCE_NAME = "firstfuel";
    private static final String NULL_STRING = "null";
    private static PreferenceUtil sInstance;
    /**
     * Fingerprint vendor found by Utility.isTouchIdEnabled: 0 none, 1 Samsung Pass, 2 Android
     * biometrics.
     */
    private static int sTouchIdVendor;

    private final Context application;
    private final SharedPreferences sharedPreferences;

    @SuppressLint("CommitPrefEdits")
    private PreferenceUtil(Context context) {
        application = context.getApplicationContext();
        sharedPreferences = application.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The application's preferences; an application made anew in the same process (as a test host
     * does for each test) gets its own.
     */
    public static synchronized PreferenceUtil getInstance(Context context) {
        if (sInstance == null || sInstance.application != context.getApplicationContext()) {
            sInstance = new PreferenceUtil(context);
        }
        return sInstance;
    }

    /**
     * Same instance, opened on the application's context.
     */
    public static PreferenceUtil instance() {
        return getInstance(FirstFuelApplication.getInstance());
    }

    public static int getTouchIdVendor() {
        return sTouchIdVendor;
    }

    static void setTouchIdVendor(int touchIdVendor) {
        sTouchIdVendor = touchIdVendor;
    }

    public String getStringParam(String key) {
        return sharedPreferences.getString(key, NULL_STRING);
    }

    public String getStringParam(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void saveStringParam(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public boolean getBooleanParam(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void saveBooleanParam(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public int getIntParam(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void saveIntParam(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public long getLongParam(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public void saveLongParam(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public void saveFloatParam(String key, float value) {
        sharedPreferences.edit().putFloat(key, value).apply();
    }

    public boolean hasKeyParam(String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * Stores the consumer id under USER_ID, the key every request reads it from.
     */
    public void saveConsumerID(String consumerId) {
        saveStringParam("USER_ID", consumerId);
    }

    /**
     * Wipes every stored value; callers write back what must survive a logout.
     */
    public void clearPreference() {
        sharedPreferences.edit().clear().apply();
    }

    public void clearPrefWithKeyList(List<String> keys) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * Forgets the Apple sign-in user kept for the next Apple login.
     */
    public void clearAppleSignInPreference() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("Apple Sign In Code");
        editor.remove("Apple Sign In UID");
        editor.remove("Apple user first name");
        editor.remove("Apple user email id");
        editor.apply();
    }

    /**
     * The debug site saved on the debug configuration screen, or null unless all three of its keys
     * hold text.
     */
    public SavedDebugSiteModel getSavedDebugSiteModel() {
        String name = getStringParam("DEBUG_SITE_NAME", "");
        String latitude = getStringParam("DEBUG_SITE_LATITUDE", "");
        String longitude = getStringParam("DEBUG_SITE_LONGITUDE", "");
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return null;
        }
        try {
            return new SavedDebugSiteModel(true, new DebugSiteModel(name, Double.parseDouble(latitude), Double.parseDouble(longitude)));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
