/*
 * Request holder with no logic: each field is set on its own and read back unchanged through its
 * getter. Nothing here checks that the fields are filled or agree with each other.
 */
package com.obrelia.mplframework.model.card;

import com.obrelia.mplframework.model.customerdetails.LoyaltyProgram;

/**
 * The loyalty card to add: its (encrypted) number, account and card type, nickname, default
 * flag and programme.
 */
public class LoyaltyAccountRequest {

    private String cardNumber;
    private String accountType;
    /**
     * Primitive, so an unset flag reads as false rather than null, and a reader cannot tell "not
     * set" from "not default".
     */
    private boolean isDefault;
    private String nickName;
    private String cardType;
    /**
     * Null until set; the other strings also stay null unless set.
     */
    private LoyaltyProgram loyaltyProgram;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public LoyaltyProgram getLoyaltyProgram() {
        return loyaltyProgram;
    }

    public void setLoyaltyProgram(LoyaltyProgram loyaltyProgram) {
        this.loyaltyProgram = loyaltyProgram;
    }
}
