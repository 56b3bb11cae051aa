/*
 * Holds one stored payment account for a customer as plain mutable fields with getters and
 * setters, and implements Serializable so instances can be written with Java serialization. The
 * billing address is a nested BillingAddress object; the other values are strings except the
 * numeric card id and the default flag.
 */
package com.obrelia.mplframework.model.customerdetails;

import java.io.Serializable;

public class Account implements Serializable {

    private String accountType;

    /**
     * Java serialization of an Account also writes this object, so BillingAddress must itself be
     * serializable whenever this field is non-null.
     */
    private BillingAddress billingAddress;

    private String cardAlias;

    /**
     * Primitive int, so an Account whose setCardId was never called reports 0 rather than null;
     * CardDetail and Cards keep the id as a String instead.
     */
    private int cardId;

    private String cardType;

    /**
     * Read by both getDefault and isDefault and written by both setDefault and setIsDefault, so
     * the two accessor pairs always see one value; as a primitive it starts false.
     */
    private boolean isDefault;

    private String expMonth;

    private String expYear;

    private String muid;

    private String nameOnCard;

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

    public int getCardId() {
        return cardId;
    }

    public String getCardType() {
        return cardType;
    }

    public boolean getDefault() {
        return isDefault;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public String getMuid() {
        return muid;
    }

    public String getNameOnCard() {
        return nameOnCard;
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

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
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

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
