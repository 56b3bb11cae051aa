/*
 * Holds one error entry that Gson fills from the JSON keys location, locationType and reason.
 * There are no setters, and each getter returns null when its key is absent from the JSON.
 */
package com.ab.android.utility;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Error POJO
 */

public class ErrorDetails implements Serializable {

    @SerializedName("location")
    private String mLocation;
    @SerializedName("locationType")
    private String mLocationType;
    @SerializedName("reason")

    private String mReason;

    public String getLocation() {
        return mLocation;
    }

    public String getLocationType() {
        return mLocationType;
    }

    public String getReason() {
        return mReason;
    }
}
