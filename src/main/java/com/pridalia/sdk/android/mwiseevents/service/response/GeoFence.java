/*
 * Value object holding the geofence data of one arm trigger: a latitude and longitude, the radis
 * value, an expiration duration and a list of transition type strings. The numeric fields are
 * doubles that read 0.0 when never set, so an unset center cannot be told apart from one at zero.
 * The transition list starts null rather than empty. No units are fixed by this class.
 */
package com.pridalia.sdk.android.mwiseevents.service.response;

import java.util.List;

public class GeoFence  {

    private List<String> transitionTypes = null;
    private double radis;
    private double expirationDuration;
    private double longitude;
    private double latitude;

    public double getExpirationDuration() {
        return expirationDuration;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getRadis() {
        return radis;
    }

    public List<String> getTransitionTypes() {
        return transitionTypes;
    }

    public void setExpirationDuration(double expirationDuration) {
        this.expirationDuration = expirationDuration;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRadis(double radis) {
        this.radis = radis;
    }

    public void setTransitionTypes(List<String> transitionTypes) {
        this.transitionTypes = transitionTypes;
    }
}
