package com.obrelia.mplframework.model.customerdetails;

/**
 * Card security code sent with a card update.
 */
public class SecurityCode {

    /**
     * Kept as a String, so a leading zero in the code is preserved.
     */
    private String securityCode;

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
