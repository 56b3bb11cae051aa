/*
 * Holds an expiry date both as one combined string and as separate month and year strings.
 */
package com.obrelia.mplframework.model.giftcard;

public class ExpiryDate{
    /**
     * The combined value and the month and year parts are set independently; nothing keeps them
     * consistent.
     */
    private String singleValue;

    public String getMonth() {
        return month;
    }

    public String getSingleValue() {
        return singleValue;
    }

    public String getYear() {
        return year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSingleValue(String singleValue) {
        this.singleValue = singleValue;
    }

    public void setYear(String year) {
        this.year = year;
    }

    private String month;
    private String year;
}
