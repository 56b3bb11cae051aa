/*
 * Exposes a card record only through getters, so its fields are filled by something other than
 * setters.
 */
package com.obrelia.mplframework.model.giroPay.provisionResponse;

public class CardPatchResponse {

    protected String cardType;
    protected String status;
    protected String accountType;
    protected String cardId;
    /**
     * A boxed Boolean, so getDefault can return null when no value is present, and unboxing that
     * null throws.
     */
    protected Boolean isDefault;

    public String getAccountType() {
        return accountType;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardType() {
        return cardType;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public String getStatus() {
        return status;
    }
}
