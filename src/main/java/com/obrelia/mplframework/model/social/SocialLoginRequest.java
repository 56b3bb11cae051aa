/*
 * Carries the data for a login through an outside sign-in service: the sign-in type, an access
 * token with its token secret, an Apple uid, the device identifier, contact and name details, and
 * the list of Acceptances. Every setter stores its argument unchecked, and each getter hands back
 * the same reference, the acceptances list included.
 */
package com.obrelia.mplframework.model.social;

import com.obrelia.mplframework.model.customerdetails.requests.Acceptances;

import java.util.List;

public class SocialLoginRequest {
    private List<Acceptances> acceptances;
    private String accessToken;
    private String appleUid;
    private String deviceIdentifier;
    private String email;
    private String firstName;
    private String lastName;
    /**
     * Kept as an int, not a boolean, so it starts at 0 until set; any value the caller passes is
     * stored as is, including values other than 0 and 1.
     */
    private int marketingEmailEnabled;
    private String phoneNumber;
    /**
     * Free text with no fixed set of values here, and nothing in this class ties it to which of
     * the token, token secret or Apple uid fields are filled.
     */
    private String ssoType;
    private String tokenSecret;


    public List<Acceptances> getAcceptances() {
        return acceptances;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppleUid() {
        return appleUid;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getMarketingEmailEnabled() {
        return marketingEmailEnabled;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSsoType() {
        return ssoType;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }

    public void setAcceptances(List<Acceptances> acceptances) {
        this.acceptances = acceptances;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppleUid(String appleUid) {
        this.appleUid = appleUid;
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

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMarketingEmailEnabled(int marketingEmailEnabled) {
        this.marketingEmailEnabled = marketingEmailEnabled;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSsoType(String ssoType) {
        this.ssoType = ssoType;
    }

    public void setTokenSecret(String tokenSecret) {
        this.tokenSecret = tokenSecret;
    }
}
