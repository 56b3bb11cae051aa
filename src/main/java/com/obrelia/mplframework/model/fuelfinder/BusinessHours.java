/*
 * Holds shop hours and fuelling hours as two strings with plain getters and setters.
 */
package com.obrelia.mplframework.model.fuelfinder;

@SuppressWarnings("unused")
public class BusinessHours {

    private String shopHours;

    private String fuellingHours;

    public String getFuellingHours() {
        return fuellingHours;
    }

    public String getShopHours() {
        return shopHours;
    }

    public void setFuellingHours(String fuellingHours) {
        this.fuellingHours = fuellingHours;
    }

    public void setShopHours(String shopHours) {
        this.shopHours = shopHours;
    }

    /**
     * Prints both fields in quotes; an unset field appears as the text null.
     */
    @Override
    public String toString() {
        return "BusinessHours{" +
                "fuellingHours='" + fuellingHours + '\'' +
                ", shopHours='" + shopHours + '\'' +
                '}';
    }
}
