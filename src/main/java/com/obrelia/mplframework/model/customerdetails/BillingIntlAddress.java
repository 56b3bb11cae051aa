/*
 * Holds an address in international form: two address lines, an address type, a city or town, a
 * country code, a postal or zip code and a state, each a plain string. Nothing is parsed or
 * validated, so each value is kept exactly as set and any field left unset stays null.
 */
package com.obrelia.mplframework.model.customerdetails;

public class BillingIntlAddress {

    private String addressLine1;

    private String addressLine2;

    private String addressType;

    private String cityOrTown;

    private String countryCode;

    /**
     * Kept as text, so leading zeros and letters in a code survive unchanged.
     */
    private String postalOrZipCode;

    private String state;

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getCityOrTown() {
        return cityOrTown;
    }

    public void setCityOrTown(String cityOrTown) {
        this.cityOrTown = cityOrTown;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPostalOrZipCode() {
        return postalOrZipCode;
    }

    public void setPostalOrZipCode(String postalOrZipCode) {
        this.postalOrZipCode = postalOrZipCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
