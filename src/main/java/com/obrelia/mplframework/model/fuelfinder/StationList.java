/*
 * Describes one station in a station list: name, ids, city and address, distance and travel
 * duration in several forms, coordinates, fuelling and shop hours, products, services, and flags
 * for preferred, mobile pay, hasDisel and map visibility. Each field has a plain getter and,
 * except pbl, a setter, with no checks or derived values. Three lists start empty while
 * productsDetails starts null, so callers must handle both empty and null collections.
 */
package com.obrelia.mplframework.model.fuelfinder;

import com.obrelia.mplframework.fuelfinder.model.Address;
import com.obrelia.mplframework.fuelfinder.model.FuelingHours;
import com.obrelia.mplframework.fuelfinder.model.ShopHours;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class StationList implements Serializable {

    /**
     * Kept as text; distance, distanceValue and distanceCode hold other forms, and the class does
     * not convert between any of them.
     */
    private String distanceUnits;
    /**
     * Defaults to false until set, like every boolean field here.
     */
    private boolean preferred;
    private String siteId;

    private String city;

    private String distanceCode;

    private String effectiveDate;

    private String siteName;

    private String openingHoursStatus;

    private String poiType;
    private boolean hasDisel;

    /**
     * Address of the station
     */
    Address address;

    /**
     * Double form of the distance; distanceValue holds a separate int, and nothing here keeps the
     * two consistent.
     */
    private double distance;
    /**
     * Starts as an empty list, so getFuelingHours returns an empty list rather than null until a
     * setter replaces it, possibly with null.
     */
    private List<FuelingHours> fuelingHours = new ArrayList<>();

    /**
     * Defaults to 0.0 when never set, and getLongitude returns that as if it were a real
     * coordinate, so callers cannot tell unset from zero.
     */
    private double longitude;

    /**
     * Has a getter but no setter, so within this class it stays null unless filled by reflection.
     */
    private String pbl;

    /**
     * A plain string address held beside the Address object in the address field, read through
     * getmAddress.
     */
    private String mAddress;

    /**
     * Text form of the duration; durationValue holds an int form.
     */
    private String duration;
    /**
     * Unlike the other lists, this one is not initialised, so getProductsDetails returns null
     * until setProductsDetails is called.
     */
    private List<ProductsDetails> productsDetails;

    private String currentDayOperationTime;

    private String currentDayKeyName;

    private List<Services> services = new ArrayList<>();
    private List<ShopHours> shopHours = new ArrayList<>();

    private boolean hasMobilePay;

    /**
     * Int form of the duration; like distanceValue, it is set separately from its text and double
     * counterparts, with no conversion.
     */
    private int durationValue;

    private int radius;

    private int distanceValue;

    /**
     * Like longitude, defaults to 0.0 when unset.
     */
    private double latitude;

    private boolean notShowOnMap;

    /**
     * Get the station address
     *
     * @return address
     */
    public Address getAddress() {
        return address;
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

    public String getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * Returns the stored list itself, so changes made by the caller modify this station's hours.
     */
    public List<FuelingHours> getFuelingHours() {
        return fuelingHours;
    }

    public boolean getHasMobilePay() {
        return hasMobilePay;
    }


    public double getLatitude() {
        return latitude;
    }

    /**
     * Get the Longitude of the station
     *
     * @return longitude
     */
    public double getLongitude() {
        return longitude;
    }

    public String getOpeningHoursStatus() {
        return openingHoursStatus;
    }

    public String getPbl() {
        return pbl;
    }

    public String getPoiType() {
        return poiType;
    }

    /**
     * Get the products details available at station
     *
     * @return ProductsDetails
     */
    public List<ProductsDetails> getProductsDetails() {
        return productsDetails;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Get the Services available at the station
     *
     * @return services
     */
    public List<Services> getServices() {
        return services;
    }

    /**
     * Get the list Working hours of station
     *
     * @return shopHours
     */
    public List<ShopHours> getShopHours() {
        return shopHours;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }


    public String getmAddress() {
        return mAddress;
    }

    public boolean isHasDisel() {
        return hasDisel;
    }

    public boolean isNotShowOnMap() {
        return notShowOnMap;
    }

    public boolean isPreferred() {
        return preferred;
    }

    //Setters

    public void setAddress(Address address) {
        this.address = address;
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

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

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

    public void setProductsDetails(List<ProductsDetails> productsDetails) {
        this.productsDetails = productsDetails;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Stores the given list by reference; passing null makes getServices return null.
     */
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

    public void setmAddress(String mAddress) {
        this.mAddress = mAddress;
    }

}
