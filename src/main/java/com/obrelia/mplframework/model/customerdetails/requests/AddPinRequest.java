/*
 * Holds a single pin String. The field has package access rather than private.
 */
package com.obrelia.mplframework.model.customerdetails.requests;

public class AddPinRequest {
    String pin;

    public String getPin() {
        return this.pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
