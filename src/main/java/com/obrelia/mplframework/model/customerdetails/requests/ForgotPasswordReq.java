package com.obrelia.mplframework.model.customerdetails.requests;

/**
 * Forgot-password request body; the reset link goes to this e-mail address.
 */
public class ForgotPasswordReq {

    /**
     * The only field; this class does no format check on the address.
     */
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
