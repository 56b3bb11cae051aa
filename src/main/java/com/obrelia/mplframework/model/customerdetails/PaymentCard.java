/*
 * Describes a payment card: identifiers, type, expiry month and year, cardholder name, a default
 * flag and a nested SecurityCode. Expiry values are strings and no setter checks range or format,
 * so a month of "13" is stored as given.
 */
package com.obrelia.mplframework.model.customerdetails;

public class PaymentCard {
    private String accountType;
    private String cardId;
    private String cardType;
    private String expMonth;
    private String expYear;
    /**
     * Primitive, so it is false when never set, unlike the other fields, which stay null.
     */
    private boolean isDefault;
    private String nameOnCard;
    /**
     * Held by reference: getSecurityCode returns the same object that setSecurityCode stored.
     */
    private SecurityCode securityCode;

    public String getAccountType() {
        return accountType;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public SecurityCode getSecurityCode() {
        return securityCode;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setAccountType(String accountType) {

        this.accountType = accountType;
    }

    public void setCardId(String cardId) {

        this.cardId = cardId;
    }

    public void setCardType(String cardType) {

        this.cardType = cardType;
    }

    public void setExpMonth(String expMonth) {

        this.expMonth = expMonth;
    }

    public void setExpYear(String expYear) {

        this.expYear = expYear;
    }

    /**
     * The setter is setIsDefault while the getter is isDefault(), so name-based accessor pairing
     * must match these two.
     */
    public void setIsDefault(boolean isDefault) {

        this.isDefault = isDefault;
    }

    public void setNameOnCard(String nameOnCard) {

        this.nameOnCard = nameOnCard;
    }

    public void setSecurityCode(SecurityCode securityCode) {

        this.securityCode = securityCode;
    }
}
