/*
 * Groups four feature switches returned with the customer details, each an int behind plain
 * accessors with no checks.
 */
package com.obrelia.mplframework.model.customerdetails;

public class FeatureList {
    /**
     * Stored as ints, not booleans, so any number can be set and unset switches read 0. Callers
     * decide which values mean on.
     */
    private int applePayEnabled;
    private int cardExpiryEnabled;
    private int fuelFinderEnabled;
    private int surveyEnabled;

    public int getApplePayEnabled() {
        return this.applePayEnabled;
    }

    public int getCardExpiryEnabled() {
        return this.cardExpiryEnabled;
    }

    public int getFuelFinderEnabled() {
        return this.fuelFinderEnabled;
    }

    public int getSurveyEnabled() {
        return this.surveyEnabled;
    }

    public void setApplePayEnabled(int applePayEnabled) {
        this.applePayEnabled = applePayEnabled;
    }

    public void setCardExpiryEnabled(int cardExpiryEnabled) {
        this.cardExpiryEnabled = cardExpiryEnabled;
    }

    public void setFuelFinderEnabled(int fuelFinderEnabled) {
        this.fuelFinderEnabled = fuelFinderEnabled;
    }

    public void setSurveyEnabled(int surveyEnabled) {
        this.surveyEnabled = surveyEnabled;
    }
}
