/*
 * Describes one geofence: its identifier, latitude, longitude, maximum radius and frequency in
 * days, all kept as Strings, along with the AssociatedOffers tied to it. It also tracks per-fence
 * state: whether the fence is registered, whether its push message was shown, and the last visit
 * and a notification time as longs. ResponseData holds a list of these.
 */
package com.obrelia.mplframework.model.promotionalsite;

public class Fences {
    /**
     * Location, radius and frequency are Strings, so callers convert them to numbers themselves;
     * no range or format is checked here.
     */
    private String frequencyInDays;
    private String identifier;
    private String latitude;
    private String longitude;
    private String maxRadiusInMtrs;
    private AssociatedOffers associatedOffers;
    /**
     * Both flags start false; the accessors for isGeofenceRegistered are named
     * isGeofenceRegistered and setGeofenceRegistered.
     */
    private boolean isGeofenceRegistered;
    private boolean geoPushMsgShown;
    /**
     * Both longs start at 0 when unset, so a caller cannot tell an unset time from a stored 0.
     */
    private long lastVisitDate;
    private long notificationTimeInMilliseconds;

    public AssociatedOffers getAssociatedOffers() {
        return associatedOffers;
    }

    public String getFrequencyInDays() {
        return frequencyInDays;
    }

    public String getIdentifier() {
        return identifier;
    }

    public long getLastVisitDate() {
        return lastVisitDate;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMaxRadiusInMtrs() {
        return maxRadiusInMtrs;
    }

    public long getNotificationTimeInMilliseconds() {
        return notificationTimeInMilliseconds;
    }

    public boolean isGeoPushMsgShown() {
        return geoPushMsgShown;
    }

    public boolean isGeofenceRegistered() {
        return isGeofenceRegistered;
    }

    public void setAssociatedOffers(AssociatedOffers associatedOffers) {
        this.associatedOffers = associatedOffers;
    }

    public void setFrequencyInDays(String frequencyInDays) {
        this.frequencyInDays = frequencyInDays;
    }

    public void setGeoPushMsgShown(boolean geoPushMsgShown) {
        this.geoPushMsgShown = geoPushMsgShown;
    }

    public void setGeofenceRegistered(boolean geofenceRegistered) {
        isGeofenceRegistered = geofenceRegistered;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setLastVisitDate(long lastVisitDate) {
        this.lastVisitDate = lastVisitDate;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMaxRadiusInMtrs(String maxRadiusInMtrs) {
        this.maxRadiusInMtrs = maxRadiusInMtrs;
    }

    public void setNotificationTimeInMilliseconds(long notificationTimeInMilliseconds) {
        this.notificationTimeInMilliseconds = notificationTimeInMilliseconds;
    }
}
