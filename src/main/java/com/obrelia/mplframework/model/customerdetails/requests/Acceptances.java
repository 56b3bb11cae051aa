/*
 * Holds one acceptance record, a type and a version, both plain Strings. Lists of these are
 * carried by RegistrationRequest and UserNameUpdateRequest.
 */
package com.obrelia.mplframework.model.customerdetails.requests;

public class Acceptances {
    private String acceptanceType;
    private String acceptanceVersion;

    public String getAcceptanceType() {
        return this.acceptanceType;
    }

    public String getAcceptanceVersion() {
        return this.acceptanceVersion;
    }

    public void setAcceptanceType(String acceptanceType) {
        this.acceptanceType = acceptanceType;
    }

    public void setAcceptanceVersion(String acceptanceVersion) {
        this.acceptanceVersion = acceptanceVersion;
    }
}
