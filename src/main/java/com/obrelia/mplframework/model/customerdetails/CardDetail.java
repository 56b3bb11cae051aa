/*
 * Summarises one saved card: account and card types, alias, nickname, status, expiry month and
 * year, and a nested BillingAddress, keyed by a string card id. It is a plain bean with no logic
 * and no card number.
 */
package com.obrelia.mplframework.model.customerdetails;

public class CardDetail {

    private String accountType;

    private BillingAddress billingAddress;

    private String cardAlias;

    /**
     * A String here, whereas Account keeps cardId as an int, so moving a value between the two
     * needs parsing or formatting.
     */
    private String cardId;

    private String cardType;

    /**
     * Primitive, so it reads false until setIsDefault is called; it is exposed through isDefault()
     * only, with no getDefault method as Account has.
     */
    private boolean isDefault;

    private String expMonth;

    private String expYear;

    private String nickName;

    private String status;


    public String getAccountType() {
        return accountType;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public String getCardAlias() {
        return cardAlias;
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

    public String getNickName() {
        return nickName;
    }

    public String getStatus() {
        return status;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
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

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
