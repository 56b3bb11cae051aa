/*
 * Holds one fuel station's details as a plain mutable bean: location, name and id, distance and
 * travel-time figures, opening-hours text, feature flags, lists of fueling hours, shop hours and
 * services, and linked offers. No method computes anything. Each getter returns the stored field
 * and each setter replaces it, so every value is exactly what the caller or deserializer put
 * there. Implementing Serializable lets an instance go through Java serialization, which also
 * walks the referenced address, offers and list elements, so those must be serializable for it to
 * succeed.
 */
package com.obrelia.mplframework.model.fuelstationdetails;

import com.obrelia.mplframework.fuelfinder.model.Address;
import com.obrelia.mplframework.fuelfinder.model.FuelingHours;
import com.obrelia.mplframework.model.fuelfinder.Services;
import com.obrelia.mplframework.fuelfinder.model.ShopHours;
import com.obrelia.mplframework.model.promotionalsite.AssociatedOffers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StationDetails implements Serializable {

    private AssociatedOffers associatedOffers;
    private String poiType;
    /**
     * Kept apart from distanceValue, distanceUnits and distanceCode. No method converts between
     * them, so updating one leaves the others unchanged and they can disagree.
     */
    private double distance;
    /**
     * Like the other boolean flags, this reads false until a setter changes it.
     */
    private boolean preferred;
    private boolean hasDisel;
    private String siteId;
    private String currentDayOperationTime;
    /**
     * currentDayOperationTime, openingHoursStatus and currentDayKeyName are stored strings.
     * Nothing here derives them from the hours lists, so they can differ from what those lists
     * say.
     */
    private String openingHoursStatus;
    /**
     * Latitude and longitude read 0.0 when never set, which is the same as a real position at
     * zero, so callers cannot tell an unset coordinate from that point.
     */
    private double latitude;
    private double longitude;
    /**
     * The text duration and its int counterpart durationValue are set independently; neither is
     * derived from the other.
     */
    private String duration;
    private int durationValue;
    private String siteName;
    private boolean hasMobilePay;
    private boolean notShowOnMap;
    /**
     * Stored as given, with no unit or range enforced.
     */
    private int radius;
    private String distanceUnits;
    private int distanceValue;
    private String distanceCode;
    private String currentDayKeyName;
    /**
     * Declared without private, so other classes in this package can read or replace it without
     * going through the accessors.
     */
    Address address;
    /**
     * The three lists start as empty ArrayLists, so their getters return an empty list rather than
     * null until a setter stores something else, including null.
     */
    private List<FuelingHours> fuelingHours = new ArrayList<>();
    private List<ShopHours> shopHours = new ArrayList<>();
    private List<Services> services = new ArrayList<>();
    /**
     * Kept separately from address; setting one does not update the other.
     */
    private String city;

    public Address getAddress() {
        return address;
    }

    public AssociatedOffers getAssociatedOffers() {
        return associatedOffers;
    }

    public String getCity() {
        return city;
    }

    public String getCurrentDayKeyName() {
        return currentDayKeyName;
    }

    public String getCurrentDayOperationTime() {
        return currentDayOperationTime;
    }

    public double getDistance() {
        return distance;
    }

    public String getDistanceCode() {
        return distanceCode;
    }

    public String getDistanceUnits() {
        return distanceUnits;
    }

    public int getDistanceValue() {
        return distanceValue;
    }

    public String getDuration() {
        return duration;
    }

    public int getDurationValue() {
        return durationValue;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * object.
     */
    public List<FuelingHours> getFuelingHours() {
        return fuelingHours;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getOpeningHoursStatus() {
        return openingHoursStatus;
    }

    public String getPoiType() {
        return poiType;
    }

    public int getRadius() {
        return radius;
    }

    public List<Services> getServices() {
        return services;
    }

    public List<ShopHours> getShopHours() {
        return shopHours;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public boolean isHasDisel() {
        return hasDisel;
    }

    public boolean isHasMobilePay() {
        return hasMobilePay;
    }

    public boolean isNotShowOnMap() {
        return notShowOnMap;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAssociatedOffers(AssociatedOffers associatedOffers) {
        this.associatedOffers = associatedOffers;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCurrentDayKeyName(String currentDayKeyName) {
        this.currentDayKeyName = currentDayKeyName;
    }

    public void setCurrentDayOperationTime(String currentDayOperationTime) {
        this.currentDayOperationTime = currentDayOperationTime;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistanceCode(String distanceCode) {
        this.distanceCode = distanceCode;
    }

    public void setDistanceUnits(String distanceUnits) {
        this.distanceUnits = distanceUnits;
    }

    public void setDistanceValue(int distanceValue) {
        this.distanceValue = distanceValue;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationValue(int durationValue) {
        this.durationValue = durationValue;
    }

    /**
     * Stores the given reference as is, so later changes by the caller show through here, and
     * passing null makes getFuelingHours return null.
     */
    public void setFuelingHours(List<FuelingHours> fuelingHours) {
        this.fuelingHours = fuelingHours;
    }

    public void setHasDisel(boolean hasDisel) {
        this.hasDisel = hasDisel;
    }

    public void setHasMobilePay(boolean hasMobilePay) {
        this.hasMobilePay = hasMobilePay;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNotShowOnMap(boolean notShowOnMap) {
        this.notShowOnMap = notShowOnMap;
    }

    public void setOpeningHoursStatus(String openingHoursStatus) {
        this.openingHoursStatus = openingHoursStatus;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setServices(List<Services> services) {
        this.services = services;
    }

    public void setShopHours(List<ShopHours> shopHours) {
        this.shopHours = shopHours;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
