/*
 * Collects a list of Acceptances together with a session token and four consent flags held as
 * Boolean wrappers. An unset flag is null: getTncAcceptanceStatus returns that null as it is,
 * while the three is-prefixed getters unbox to boolean.
 */
package com.obrelia.mplframework.model.customerdetails;

import com.obrelia.mplframework.model.customerdetails.requests.Acceptances;

import java.util.List;

public class PreferenceUpdateRequest {
    private List<Acceptances> acceptances;

    public List<Acceptances> getAcceptances() {
        return acceptances;
    }

    public void setAcceptances(List<Acceptances> acceptances) {
        this.acceptances = acceptances;
    }


    /**
     * Protected rather than private, so subclasses and classes in the same package can read and
     * write these fields directly and bypass the accessors.
     */
    protected String sessionToken;
    protected Boolean tncAcceptanceStatus;
    protected Boolean locationPermission;
    protected Boolean communicationUse;
    protected Boolean analyticsUse;


    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public Boolean getTncAcceptanceStatus() {
        return tncAcceptanceStatus;
    }

    public void setTncAcceptanceStatus(Boolean tncAcceptanceStatus) {
        this.tncAcceptanceStatus = tncAcceptanceStatus;
    }

    /**
     * Unboxes the Boolean field, so if locationPermission was never set this call throws
     * NullPointerException. isCommunicationUse and isAnalyticsUse behave the same way.
     */
    public boolean isLocationPermission() {
        return locationPermission;
    }

    /**
     * Takes a primitive, so once this setter has been called the field can no longer be null.
     */
    public void setLocationPermission(boolean locationPermission) {
        this.locationPermission = locationPermission;
    }

    public boolean isCommunicationUse() {
        return communicationUse;
    }

    public void setCommunicationUse(boolean communicationUse) {
        this.communicationUse = communicationUse;
    }

    public boolean isAnalyticsUse() {
        return analyticsUse;
    }

    public void setAnalyticsUse(boolean analyticsUse) {
        this.analyticsUse = analyticsUse;
    }

}
