/*
 * Pairs a pin with a session token. Both are plain Strings with simple getters and setters.
 */
package com.obrelia.mplframework.model.customerdetails.requests;

public class UpdatePinRequest {
    private String pin;
    private String sessionToken;

    public String getPin() {
        return this.pin;
    }

    public String getSessionToken() {
        return this.sessionToken;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
