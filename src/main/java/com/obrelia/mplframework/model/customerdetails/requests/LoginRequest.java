package com.obrelia.mplframework.model.customerdetails.requests;

/**
 * Login request body: the e-mail and password typed by the user, with the device identifier and
 * push token of this install.
 */
public class LoginRequest {

    private String email;
    /**
     * The password is held as typed; this class does not hash or mask it.
     */
    private String password;
    /**
     * The class neither makes nor checks the device identifier and token, so the caller has to
     * fill both.
     */
    private String deviceIdentifier;
    private String deviceToken;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
