/*
 * Mutable holder for a prepaid card's number, subtype and expiry date, with a no-argument
 * constructor, getters and setters.
 */
package com.obrelia.mplframework.model.card.addcard;

import com.obrelia.mplframework.model.giftcard.ExpiryDate;

public class Prepaid {


    /**
     * These fields are package-private, so classes in this package can set them without going
     * through the setters.
     */
    String cardNumber;
    String cardSubType;
    ExpiryDate expiryDate;

    public Prepaid() {

    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardSubType() {
        return cardSubType;
    }

    public ExpiryDate getExpiryDate() {
        return expiryDate;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardSubType(String cardSubType) {
        this.cardSubType = cardSubType;
    }

    public void setExpiryDate(ExpiryDate expiryDate) {
        this.expiryDate = expiryDate;
    }
}
