/*
 * Holds a preference update fixed at construction. emailPreference, requiredAuthToPump and
 * touchIdRequired are ints, fuelType is a String, and there are no accessors.
 */
package com.obrelia.mplframework.model.customerdetails.requests;

public class UpdateUserPreferenceRequest {
    private int emailPreference;
    private String fuelType;
    private int requiredAuthToPump;
    private int touchIdRequired;

    public UpdateUserPreferenceRequest(int emailPreference, String fuelType, int requiredAuthToPump, int touchIdRequired) {
        this.emailPreference = emailPreference;
        this.fuelType = fuelType;
        this.requiredAuthToPump = requiredAuthToPump;
        this.touchIdRequired = touchIdRequired;
    }
}
