/*
 * Carries two string flags, cardExpiryNotification and emailValidated, used as the response data
 * of ActivateUserResponse; both stay null until set and no value is checked.
 */
package com.obrelia.mplframework.model.customerdetails;

public class ActivateUser {

    private String cardExpiryNotification;
    private String emailValidated;

    public String getCardExpiryNotification() {
        return cardExpiryNotification;
    }

    public String getEmailValidated() {
        return emailValidated;
    }

    public void setCardExpiryNotification(String cardExpiryNotification) {
        this.cardExpiryNotification = cardExpiryNotification;
    }

    public void setEmailValidated(String emailValidated) {
        this.emailValidated = emailValidated;
    }

}
