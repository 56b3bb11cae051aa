/*
 * Gson fills accessToken from access_token and expiresIn from expires_in. There are no setters, so
 * only deserialisation gives these fields a value.
 */
package com.obrelia.mplframework.model.linkedin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * LinkedIn access token response (oauth/v2/accessToken), read by MplWebViewActivity.
 */
public class AccessTokenObject {

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    /**
     * Primitive long, so a missing expires_in reads as 0, not null.
     */
    @SerializedName("expires_in")
    @Expose
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
