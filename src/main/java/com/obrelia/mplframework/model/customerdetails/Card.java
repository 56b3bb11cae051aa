/*
 * Describes one card with its full number, expiry month and year, holder name, alias, nickname,
 * account and card types, and a nested SecurityCode, as plain mutable fields. Unlike Account and
 * Cards, it carries a card number and security code instead of a card id and billing address.
 */
package com.obrelia.mplframework.model.customerdetails;

public class Card {

    private String accountType;

    private String cardAlias;

    /**
     * A String, so leading zeros and any separators are kept exactly as given.
     */
    private String cardNumber;

    private String cardType;

    private String expMonth;

    private String expYear;

    /**
     * Boxed Boolean, unlike the primitive flags in Account and CardDetail, so an unset value is
     * null and unboxing it to boolean before it is set throws NullPointerException.
     */
    private Boolean isDefault;

    private String nameOnCard;

    private String nickName;

    /**
     * Nested object stored by reference; it stays null until setSecurityCode is called.
     */
    private SecurityCode securityCode;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getCardAlias() {
        return cardAlias;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public SecurityCode getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(SecurityCode securityCode) {
        this.securityCode = securityCode;
    }

}
