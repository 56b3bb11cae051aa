/*
 * Pairs a new phone number with a session token. Both are Strings held with plain accessors.
 */
package com.obrelia.mplframework.model.customerdetails.requests;

public class UpdatePhoneNumber {
    private String phoneNumber;
    private String sessionToken;

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getSessionToken() {
        return this.sessionToken;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
