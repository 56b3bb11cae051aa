/*
 * Serializable redemption entry holding an offer id, and an amount and currency as text.
 */
package com.obrelia.mplframework.model.offers;

import java.io.Serializable;

public class RedeemOffer implements Serializable {

    private String amount;
    private String curreny;
    private String offerId;
    /**
     * An int field, so it reads as 0 until setPoints is called, while the String fields read as
     * null.
     */
    private int points;

    public String getAmount() {
        return amount;
    }

    public String getCurreny() {
        return curreny;
    }

    public String getOfferId() {
        return offerId;
    }

    public int getPoints() {
        return points;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurreny(String curreny) {
        this.curreny = curreny;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
