/*
 * Holds one payment account with the card fields of Account plus loyalty account id, loyalty
 * status, balance, email, currency, card number and a selection flag. It implements Serializable
 * for Java serialization, and Comparable so that a list of Cards can be sorted with PayPal
 * accounts first. compareTo looks only at accountType. A stable sort such as Collections.sort
 * keeps the original order among accounts that compare equal.
 */
package com.obrelia.mplframework.model.customerdetails;

import java.io.Serializable;

public class Cards implements Comparable<Cards>, Serializable {

    private String accountType;

    /**
     * Written out when a Cards object is serialized, so BillingAddress must be serializable
     * whenever this field is set.
     */
    private BillingAddress billingAddress;

    private String cardAlias;

    private String cardId;

    /**
     * Shared by getIsDefault and isDefault and by setDefault and setIsDefault, so either pair
     * reads and writes the same primitive flag, which starts false.
     */
    private boolean isDefault;

    private String expMonth;

    private String expYear;

    private String nickName;

    private String status;

    private String loyaltyAccId;

    private String loyaltyCardStatus;

    /**
     * Kept as text, so any arithmetic on the balance needs the caller to parse it first.
     */
    private String currentBalance;

    private String cardNumber;

    private String email;

    private String currency;

    private String cardType;

    /**
     * Primitive and false by default; it is written through setSelected and read through
     * isSelected.
     */
    private boolean isSelected;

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

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public String getEmail() {
        return email;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public String getLoyaltyAccId() {
        return loyaltyAccId;
    }

    public String getLoyaltyCardStatus() {
        return loyaltyCardStatus;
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

    public boolean isSelected() {
        return isSelected;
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

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setLoyaltyAccId(String loyaltyAccId) {
        this.loyaltyAccId = loyaltyAccId;
    }

    public void setLoyaltyCardStatus(String loyaltyCardStatus) {
        this.loyaltyCardStatus = loyaltyCardStatus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** Orders PayPal accounts before all others; a missing account type sorts first. */
    @Override
    public int compareTo(Cards o) {
        // Checked before o, so this branch returns -1 even when o's type is also null.
        if (this.accountType == null) {
            return -1;
        }

        if (o.accountType == null) {
            return 1;
        }

        // Matching ignores case, so PAYPAL, PayPal and paypal all count. Example: sorting [VISA,
        // paypal, MASTER] gives [paypal, VISA, MASTER], since VISA against MASTER returns 0 and a
        // stable sort leaves them in place.
        if (this.accountType.equalsIgnoreCase("PAYPAL")) {
            if (o.accountType.equalsIgnoreCase("PAYPAL")) {
                return 0;
            } else {
                return -1;
            }
        } else if (o.accountType.equalsIgnoreCase("PAYPAL")) {
            return 1;
        }
        else {
            // Any two non-PayPal types compare equal, so other accounts get no order among
            // themselves.
            return 0;
        }
    }
}
