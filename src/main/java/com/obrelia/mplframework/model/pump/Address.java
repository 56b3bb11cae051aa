/*
 * Mutable holder for a postal and contact address made of six independent strings; every field
 * starts null, no setter checks its input, and each getter returns exactly what was last set.
 */
package com.obrelia.mplframework.model.pump;

public class Address {

    private String addressLine1;
    private String cityOrTown;
    private String countryName;
    private String email;
    private String fax;
    /**
     * Kept as a String, so codes with letters, spaces or leading zeros come back unchanged.
     */
    private String postalOrZipCode;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getCityOrTown() {
        return cityOrTown;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getPostalOrZipCode() {
        return postalOrZipCode;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setCityOrTown(String cityOrTown) {
        this.cityOrTown = cityOrTown;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setPostalOrZipCode(String postalOrZipCode) {
        this.postalOrZipCode = postalOrZipCode;
    }

}
