/*
 * Holds four payment-option switches: loyalty card, credit card, PayPal and Apple Pay. Each is a
 * primitive boolean, so any switch that was never set reads as false rather than null.
 */
package com.obrelia.mplframework.model.customerdetails;

public class AppConfig {
    private boolean enabledLoyaltyCard;

    private boolean enableCreditCard;

    private boolean enabledPaypal;

    private boolean enableApplePay;

    public boolean isEnabledLoyaltyCard() {
        return enabledLoyaltyCard;
    }

    public void setEnabledLoyaltyCard(boolean enabledLoyaltyCard) {
        this.enabledLoyaltyCard = enabledLoyaltyCard;
    }

    public boolean isEnableCreditCard() {
        return enableCreditCard;
    }

    public void setEnableCreditCard(boolean enableCreditCard) {
        this.enableCreditCard = enableCreditCard;
    }

    public boolean isEnabledPaypal() {
        return enabledPaypal;
    }

    public void setEnabledPaypal(boolean enabledPaypal) {
        this.enabledPaypal = enabledPaypal;
    }

    public boolean isEnableApplePay() {
        return enableApplePay;
    }

    public void setEnableApplePay(boolean enableApplePay) {
        this.enableApplePay = enableApplePay;
    }


}
