/*
 * Singleton over the private "firstfuel" SharedPreferences file for boolean settings, with key
 * names in Keys. getInstance builds it from the first Context passed and ignores later ones.
 */
package com.obrelia.mplframework.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPreferences {

    private final SharedPreferences sharedPreferences;
    private final SharedPreferences.Editor shareEditor;
    private static SettingsPreferences settings;

    @SuppressLint("CommitPrefEdits")
    private SettingsPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("firstfuel",
                Context.MODE_PRIVATE);
        // One editor is made here and reused by every save; the lint warning is suppressed because
        // the commit happens later, in saveBooleanParam.
        shareEditor = sharedPreferences.edit();
    }

    public static SettingsPreferences getInstance(Context context) {
        if (settings == null) {
            settings = new SettingsPreferences(context);
        }
        return settings;
    }

    /**
     * To check preference if it contains a value with the passed key
     *
     * @param key preference key
     * @return true if key exists else false
     */
    public boolean containsKey(String key) {
        return sharedPreferences.contains(key);
    }


    public boolean getBooleanParam(String key) {
        // A missing key reads as false, so containsKey is needed to tell an unset setting from a
        // false one.
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Save boolean values
     */
    public void saveBooleanParam(String key, boolean value) {
        // commit writes synchronously on the calling thread; its success result is not used here.
        shareEditor.putBoolean(key, value).commit();
    }


    public static class Keys {
        public static final String RECEIVE_NEWS = "can_receive_news_updates";
        public static final String RECEIVE_EMAIL_RECEIPTS = "can_receive_email_receipts";
        public static final String ALLOW_CAMERA = "is_camera_access_allowed";

    }
}
