/*
 * Reads and writes the shared ConfigMap.ROOT_MAP by group and key, and turns stored strings into
 * booleans, ints and longs with caller defaults. Lookups of URL keys in network and awsLogger go
 * through getConfigManager. When featureFlags.transitionEnabled is true, getConfigManager reads
 * the matching EM_network entry instead. Those URL results, and EM_network URL values read
 * directly, are passed through BackendOverride.apply. Writes go into the same map, so they affect
 * every later read.
 */
package com.obrelia.mpl.common.config;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.obrelia.mpl.common.BackendOverride;

import java.util.ArrayList;

public final class ConfigManager {


    private ConfigManager() {
    }

    public static String get(String group, String key, String defaultValue) {
        String result = get(group, key);

        // TextUtils.isEmpty treats null and "" alike, so a missing key and an empty value both
        // give defaultValue.
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        return defaultValue;
    }
    public static String get(String group, String key) {
        String result;
        // The cast assumes the group holds an ArrayMap, so a list entry throws ClassCastException.
        // A missing group returns null before any redirect is tried.
        ArrayMap<String,String> groupMap = (ArrayMap<String,String>) ConfigMap.ROOT_MAP.get(group);
        if( groupMap != null ) {
            // URL keys may be redirected to the EM_network group
            if(group.equalsIgnoreCase("network") && isUrlKey(key)){
                // For example, get("network", "appBaseUrl") with transitionEnabled true returns
                // EM_network's appBaseUrl.
                return BackendOverride.apply(getConfigManager(group, key));
            }
            // the AWS logger URL may be redirected to the EM_network group
            if(group.equalsIgnoreCase("awsLogger") && isAWSUrlKey(key)){
                return BackendOverride.apply(getConfigManager(group, key));
            }
            result = groupMap.get(key);
            if( result != null ) {
                // EM_network holds the same URL keys and is read directly too
                if (group.equalsIgnoreCase("EM_network") && (isUrlKey(key) || key.equals("awsapiurl"))) {
                    return BackendOverride.apply(result);
                }
                return result;
            }
        }
        return null;
    }

    public static boolean getBoolean(String group, String key, boolean defaultValue) {
        String result = get(group, key);
        if( !TextUtils.isEmpty(result) ) {
            // Boolean.valueOf is true only for "true", ignoring case, so "1" reads as false rather
            // than as defaultValue.
            return Boolean.valueOf(result);
        }
        return defaultValue;
    }
    public static int getInteger(String group, String key, int defaultValue) {
        String result = get(group, key);
        if( TextUtils.isEmpty(result) ) {
            return defaultValue;
        }

        float r = 0;
        // Parsing as a float lets decimals through: "2.6" becomes 2.6f and rounds to 3.
        // Non-numeric text throws NumberFormatException.
        r = Float.parseFloat(result);
        return Math.round(r);
    }
    public static int getInteger(String group, String key) {
        return getInteger(group, key, 0);
    }

    public static long getLong(String group, String key, long defaultValue) {
        String result = get(group, key);
        if( TextUtils.isEmpty(result) ) {
            return defaultValue;
        }
        // There is no float step here, so "2.5" throws NumberFormatException.
        return Long.parseLong(result);
    }

    public static void set(String group, String key, String value) {
        ArrayMap<String,String> groupMap = (ArrayMap<String,String>) ConfigMap.ROOT_MAP.get(group);
        // An absent group is created and then stored by the put below; an existing group is
        // changed in place.
        if( groupMap == null ) {
            groupMap = new ArrayMap<String,String>();
        }
        groupMap.put(key, value);
        ConfigMap.ROOT_MAP.put(group, groupMap);
    }

    public static void set(String key, ArrayList<String> value) {
        ConfigMap.ROOT_MAP.put(key, value);
    }
    public static ArrayList<String> get(String key) {
        ArrayList<String> value = (ArrayList<String>) ConfigMap.ROOT_MAP.get(key);
        if( value != null ) {
            return value;
        }
        return null;
    }


    private static String getConfigManager(String group, String key) {
        String configType = "featureFlags";
        String name = "transitionEnabled";
        // transitionEnabled is read through get, which never redirects featureFlags, so this
        // lookup cannot recurse.
        boolean check = getBoolean(configType, name, false);
        if (check && group.equalsIgnoreCase("network")) {
            group = "EM_network";
        } else if (check && group.equalsIgnoreCase("awsLogger")) {
            // Only apiurl is renamed, and get reaches this branch only for that key because it
            // checks isAWSUrlKey first.
            if (key.equalsIgnoreCase("apiurl")) {
                key = "awsapiurl";
                group = "EM_network";
            }
        }

        ArrayMap<String, String> groupMap = (ArrayMap<String, String>) ConfigMap.ROOT_MAP.get(group);
        if (groupMap != null) {
            return groupMap.get(key);
        }
        return null;
    }

    public static Boolean isUrlKey(String key) {
        ArrayList<String> urlKeys = new ArrayList<String>();
        urlKeys.add("appConfigUrl");
        urlKeys.add("appBaseUrl");
        urlKeys.add("webSocketUrl");
        urlKeys.add("vatReceiptUrl");
        urlKeys.add("productInfoUrl");
        // The match is case-sensitive, unlike the group-name comparisons in get.
        return urlKeys.contains(key);
    }
    private static Boolean isAWSUrlKey(String key) {
        ArrayList<String> awsUrlKeys = new ArrayList<String>();
        awsUrlKeys.add("apiurl");
        return awsUrlKeys.contains(key);
    }
}
