/*
 * Wraps a list of Gcm entries that Gson maps from the JSON key "GCM".
 */
package com.obrelia.mplframework.model.fcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FCMResponse {

    /**
     * Stays null when the key is absent, because of the explicit null initializer.
     */
    @SerializedName("GCM")
    @Expose
    private List<Gcm> gcm = null;

    public List<Gcm> getGcm() {
        return gcm;
    }

    public void setGcm(List<Gcm> gcm) {
        this.gcm = gcm;
    }

}
