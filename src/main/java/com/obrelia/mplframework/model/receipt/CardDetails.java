/*
 * Mutable holder for a card's type, alias, account type, email, default flag and source type.
 * Every field is a String that starts null. Each value is stored and returned exactly as given,
 * with no checks or conversion.
 */
package com.obrelia.mplframework.model.receipt;

public class CardDetails {

    private String cardType;

    private String cardAlias;

    private String accountType;

    private String email;

    /**
     * Kept as text rather than a boolean, so it can hold null, an empty string or any spelling.
     * Callers must decide for themselves what counts as true.
     */
    private String isDefault;

    private String sourceType;

    /**
     * Leaves every field null, so a caller or a deserializer must fill it through the setters.
     */
    public CardDetails() {
        // Default Constructor
    }

    public String getAccountType() {
        return accountType;
    }

    public String getCardAlias() {
        return cardAlias;
    }

    public String getCardType() {
        return cardType;
    }

    public String getEmail() {
        return email;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getSourceType() {
        return sourceType;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsDefault(String aDefault) {
        isDefault = aDefault;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
