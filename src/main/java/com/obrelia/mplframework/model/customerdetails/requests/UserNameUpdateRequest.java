/*
 * A mutable bean for a profile update: names, pin, fuel type, pre-authorisation amount, e-mail,
 * marketing and receipt preferences, a session token, a profile-completion flag and a list of
 * Acceptances. Most values are Strings passed straight through setters. profileCompletion and
 * acceptances can be written through setters, but the class declares no getter for them.
 */
package com.obrelia.mplframework.model.customerdetails.requests;

import java.util.ArrayList;
import java.util.List;

public class UserNameUpdateRequest {
    private String emailPreference;
    private String firstName;
    private String fuelType;
    private String lastName;
    private String marketingEmailEnabled;
    private String pin;
    private String preAuthAmount;
    /**
     * A primitive, so it reads false unless setProfileCompletion(true) is called.
     */
    private boolean profileCompletion;
    private String receiptPreference;
    private String sessionToken;
    /**
     * Starts as an empty ArrayList, so the field is non-null until setAcceptances is given null.
     */
    List<Acceptances> acceptances = new ArrayList<>();

    public String getEmailPreference() {
        return this.emailPreference;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getFuelType() {
        return this.fuelType;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getMarketingEmailEnabled() {
        return this.marketingEmailEnabled;
    }

    public String getPin() {
        return this.pin;
    }

    public String getPreAuthAmount() {
        return this.preAuthAmount;
    }

    public String getReceiptPreference() {
        return this.receiptPreference;
    }

    public String getSessionToken() {
        return this.sessionToken;
    }

    /**
     * Replaces the whole list with the caller's instance rather than adding to or copying it.
     * Passing null drops the initial empty list.
     */
    public void setAcceptances(List<Acceptances> acceptances) {
        this.acceptances = acceptances;
    }

    public void setEmailPreference(String emailPreference) {
        this.emailPreference = emailPreference;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMarketingEmailEnabled(String marketingEmailEnabled) {
        this.marketingEmailEnabled = marketingEmailEnabled;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPreAuthAmount(String preAuthAmount) {
        this.preAuthAmount = preAuthAmount;
    }

    public void setProfileCompletion(boolean profileCompletion) {
        this.profileCompletion = profileCompletion;
    }

    public void setReceiptPreference(String receiptPreference) {
        this.receiptPreference = receiptPreference;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
