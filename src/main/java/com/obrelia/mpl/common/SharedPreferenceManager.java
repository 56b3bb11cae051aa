/*
 * A static wrapper over one private SharedPreferences file, named by sPreferenceFileName, which
 * every getter and setter opens through getSharedPreferences. Reads fall back to fixed defaults
 * when a key is absent. Each write uses a fresh editor and applies it.
 */
package com.obrelia.mpl.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManager {

    private static final String sPreferenceFileName = "firstfuel";


    private SharedPreferenceManager() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(sPreferenceFileName, Context.MODE_PRIVATE);
    }


    public static String getStringValue(Context context, String key, String defValue) {
        return getSharedPreferences(context).getString(key, defValue);
    }

    public static int getIntValue(Context context, String key) {
        // An absent key yields 0, the same as a stored 0, so callers cannot tell the two cases
        // apart.
        return getSharedPreferences(context).getInt(key, 0);
    }

    public static boolean getBooleanValue(Context context, String key) {
        // An absent key reads as false, just like a stored false.
        return getSharedPreferences(context).getBoolean(key, false);
    }

    public static void setStringValue(Context context, String key, String value) {
        SharedPreferences.Editor e = getSharedPreferences(context).edit();
        e.putString(key, value);
        // apply() updates the in-memory values at once and writes them to disk in the background,
        // reporting no failure to the caller.
        e.apply();
    }

    public static void setIntValue(Context context, String key, int value) {
        SharedPreferences.Editor e = getSharedPreferences(context).edit();
        e.putInt(key, value);
        e.apply();
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        SharedPreferences.Editor e = getSharedPreferences(context).edit();
        e.putBoolean(key, value);
        e.apply();
    }

    public static void removeSharedPref(Context context, String key) {
        SharedPreferences.Editor e = getSharedPreferences(context).edit();
        e.remove(key);
        e.apply();
    }
}
