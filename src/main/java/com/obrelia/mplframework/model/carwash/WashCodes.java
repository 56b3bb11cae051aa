/*
 * Mutable record for one wash code. It holds the code and its message, the voucher it belongs to,
 * and the issuing site with its id, name, address and coordinates, plus expiry and usage details.
 * Every field is written only through its setter and read back unchanged; no field is derived from
 * another.
 */
package com.obrelia.mplframework.model.carwash;

public class WashCodes {
    private Address address;
    /**
     * The day count is kept as a String, so callers must parse it before doing any arithmetic.
     */
    private String daysToExpire;
    /**
     * Coordinates are stored as text; convert them to numbers before computing distances or
     * placing them on a map.
     */
    private String latitude;
    private String longitude;
    private String siteId;
    private String siteName;
    /**
     * False until setUsed is called. It is kept apart from washCodeUsedDate, and the two are not
     * checked against each other.
     */
    private boolean used;
    private String voucherId;
    private String washCode;
    /**
     * Dates are plain strings, and no format is enforced here.
     */
    private String washCodeExpireDate;
    private String washCodeMessage;
    private String washCodeUsedDate;


    public Address getAddress() {
        return address;
    }

    public String getDaysToExpire() {
        return daysToExpire;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public String getWashCode() {
        return washCode;
    }

    public String getWashCodeExpireDate() {
        return washCodeExpireDate;
    }

    public String getWashCodeMessage() {
        return washCodeMessage;
    }

    public String getWashCodeUsedDate() {
        return washCodeUsedDate;
    }

    public boolean isUsed() {
        return used;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setDaysToExpire(String daysToExpire) {
        this.daysToExpire = daysToExpire;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public void setWashCode(String washCode) {
        this.washCode = washCode;
    }

    public void setWashCodeExpireDate(String washCodeExpireDate) {
        this.washCodeExpireDate = washCodeExpireDate;
    }

    public void setWashCodeMessage(String washCodeMessage) {
        this.washCodeMessage = washCodeMessage;
    }

    public void setWashCodeUsedDate(String washCodeUsedDate) {
        this.washCodeUsedDate = washCodeUsedDate;
    }
}
