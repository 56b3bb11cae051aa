/*
 * Holds one card's type, alias, account type and default flag as a mutable bean. It has one getter
 * and one setter per field and does no validation or conversion.
 */
package com.obrelia.mplframework.model.receipt;

public class Card {

    private String cardType;

    /**
     * This is a primitive, so a new Card reports false until setIsDefault runs. CardDetails keeps
     * the same flag as a String instead.
     */
    private boolean isDefault;

    private String cardAlias;

    private String accountType;

    public String getAccountType() {
        return accountType;
    }

    public String getCardAlias() {
        return cardAlias;
    }

    public String getCardType() {
        return cardType;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setIsDefault(boolean aDefault) {
        isDefault = aDefault;
    }
}
