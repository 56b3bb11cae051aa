/*
 * Plain request holder with no checks. The caller sets each field before sending, and nothing here
 * compares newPassword with password or requires sessionToken to be present.
 */
package com.obrelia.mplframework.model.customerdetails.requests;

/**
 * Change-password request body: the current password, the new one, and the preference session
 * token that authorises the change.
 */
public class ChangePasswordRequest {

    private String email;
    private String password;
    private String newPassword;
    /**
     * Null until set, like the other fields.
     */
    private String sessionToken;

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

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
