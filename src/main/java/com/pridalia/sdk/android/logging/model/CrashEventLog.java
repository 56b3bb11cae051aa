/*
 * Crash log entry that adds the device's Android API level and the app identity to the base date
 * and env fields. Gson serializes them all under the names given in the SerializedName
 * annotations.
 */
package com.pridalia.sdk.android.logging.model;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CrashEventLog extends EventLogBase {
    public CrashEventLog(String app_id, String app_name, String app_version) {
        super();
        this.app_id = app_id;
        this.app_name = app_name;
        this.app_version = app_version;
    }

    /**
     * Captured at construction as the decimal API level, for example "30" on an API 30 device.
     */
    @SerializedName("sdkVersion")
    private String sdk_version = String.valueOf(Build.VERSION.SDK_INT);

    @SerializedName("appID")
    private String app_id;

    @SerializedName("appName")
    private String app_name;

    @SerializedName("appVersion")
    private String app_version;

    @Override
    public String toJson() {
        // Gson also writes inherited fields. A default Gson leaves out null values, such as the
        // env of a PROD build.
        return new Gson().toJson(this);
    }
}
