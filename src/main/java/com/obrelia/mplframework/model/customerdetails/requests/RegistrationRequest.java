/*
 * A mutable bean that gathers the fields of a new-user registration. These are personal and
 * contact details, the chosen password, country and language, device identifier, assessment token
 * and a list of Acceptances, plus consent flags. The flags are analytics and communication use,
 * location permission and terms acceptance. Values are stored exactly as given, with no
 * validation. Primitive fields fall back to false or 0 when their setters are never called. The
 * object holds only state, so the order of setter calls does not matter.
 */
package com.obrelia.mplframework.model.customerdetails.requests;

import java.util.List;

public class RegistrationRequest {
    /**
     * Null until setAcceptances is called. The list is stored by reference, so later changes to
     * the caller's list show through getAcceptances.
     */
    private List<Acceptances> acceptances;
    /**
     * analyticsUse, communicationUse, locationPermission and tncAcceptanceStatus are primitives.
     * Leaving any setter uncalled sends false rather than an absent value.
     */
    private boolean analyticsUse;
    private String assessmentToken;
    private boolean communicationUse;
    private String consumerCountry;
    private String deviceIdentifier;
    private String email;
    private String firstName;
    private String language;
    private String lastName;
    private boolean locationPermission;
    /**
     * An int here, while ResponseData and UserNameUpdateRequest hold marketingEmailEnabled as a
     * String. An unset value reads as 0, not null.
     */
    private int marketingEmailEnabled;
    /**
     * Kept as a plain String with no transformation; whatever the setter receives is what
     * getPassword returns.
     */
    private String password;
    private String phoneNumber;
    private boolean tncAcceptanceStatus;

    public List<Acceptances> getAcceptances() {
        return this.acceptances;
    }

    public String getAssessmentToken() {
        return this.assessmentToken;
    }

    public String getConsumerCountry() {
        return this.consumerCountry;
    }

    public String getDeviceIdentifier() {
        return this.deviceIdentifier;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getLastName() {
        return this.lastName;
    }

    /**
     * Returns the int as stored. For example, setMarketingEmailEnabled(1) followed by this call
     * yields 1, and with no setter call it yields 0.
     */
    public int getMarketingEmailEnabled() {
        return this.marketingEmailEnabled;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public boolean isAnalyticsUse() {
        return this.analyticsUse;
    }

    public boolean isCommunicationUse() {
        return this.communicationUse;
    }

    public boolean isLocationPermission() {
        return this.locationPermission;
    }

    public boolean isTncAcceptanceStatus() {
        return this.tncAcceptanceStatus;
    }

    public void setAcceptances(List<Acceptances> acceptances) {
        this.acceptances = acceptances;
    }

    public void setAnalyticsUse(boolean analyticsUse) {
        this.analyticsUse = analyticsUse;
    }

    public void setAssessmentToken(String assessmentToken) {
        this.assessmentToken = assessmentToken;
    }

    public void setCommunicationUse(boolean communicationUse) {
        this.communicationUse = communicationUse;
    }

    public void setConsumerCountry(String consumerCountry) {
        this.consumerCountry = consumerCountry;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocationPermission(boolean locationPermission) {
        this.locationPermission = locationPermission;
    }

    public void setMarketingEmailEnabled(int marketingEmailEnabled) {
        this.marketingEmailEnabled = marketingEmailEnabled;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTncAcceptanceStatus(boolean tncAcceptanceStatus) {
        this.tncAcceptanceStatus = tncAcceptanceStatus;
    }
}
