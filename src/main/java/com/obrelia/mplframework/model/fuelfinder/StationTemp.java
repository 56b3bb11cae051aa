/*
 * Holds one station's identity, address text, distance text, coordinates and two boolean flags.
 * toString renders all of them on one line for debugging.
 */
package com.obrelia.mplframework.model.fuelfinder;

public class StationTemp {
    private int stationId;
    private String stationName;
    private String stationAddress;
    private String stationCity;
    /**
     * Distance is a string, so it carries whatever formatting the caller supplies and is never
     * computed from lat and lng here.
     */
    private String stationDistance;
    /**
     * Both coordinates read 0.0 until their setters run.
     */
    private double lat;
    private double lng;
    private boolean isNearBy;
    private boolean hasWifi;

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public String getStationCity() {
        return stationCity;
    }

    public void setStationCity(String stationCity) {
        this.stationCity = stationCity;
    }

    public String getStationDistance() {
        return stationDistance;
    }

    public void setStationDistance(String stationDistance) {
        this.stationDistance = stationDistance;
    }

    /**
     * The setters are named setStationLat and setStationLng while the getters are getLat and
     * getLng; both pairs act on the same lat and lng fields.
     */
    public void setStationLat(double lat) {
        this.lat = lat;
    }

    public void setStationLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public boolean isNearBy() {
        return isNearBy;
    }

    public void setNearBy(boolean nearBy) {
        isNearBy = nearBy;
    }


    public boolean isHasWifi() {
        return hasWifi;
    }

    public void setHasWifi(boolean hasWifi) {
        this.hasWifi = hasWifi;
    }



    /**
     * String fields appear in single quotes and null strings print as null. For example, a station
     * with only id 7 and name A set prints Station{stationId=7, stationName='A',
     * stationAddress='null', stationCity='null', stationDistance='null', lat=0.0, lng=0.0,
     * isNearBy=false, hasWifi=false}.
     */
    @Override
    public String toString() {
        return "Station{" +
                "stationId=" + stationId +
                ", stationName='" + stationName + '\'' +
                ", stationAddress='" + stationAddress + '\'' +
                ", stationCity='" + stationCity + '\'' +
                ", stationDistance='" + stationDistance + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", isNearBy=" + isNearBy +
                ", hasWifi=" + hasWifi +
                '}';
    }

}
