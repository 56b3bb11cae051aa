/*
 * Payload of a RedemptionOffers reply: card number, alias and status, a digital-card flag, the
 * points balance, and two lists, one of Offers and one of RedeemOffer. The lists are stored and
 * returned by reference, and no field is checked or copied when set.
 */
package com.obrelia.mplframework.model.offers;

import java.util.List;

public class ResponseData {
    private String cardNumber;
    private boolean digitalCardEnabled;
    private String loyaltyAlias;
    private String loyaltyCardStatus;
    private List<Offers> offers;
    /**
     * A double, so fractional balances keep their fraction, and an unset balance reads as 0.0
     * rather than null.
     */
    private double pointsBalance;
    private List<RedeemOffer> redeemOffers = null;


    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Reads false until setDigitalCardEnabled is called, since the field is a primitive boolean.
     */
    public boolean getDigitalCardEnabled() {
        return digitalCardEnabled;
    }

    public String getLoyaltyAlias() {
        return loyaltyAlias;
    }


    public String getLoyaltyCardStatus() {
        return loyaltyCardStatus;
    }

    public List<Offers> getOffers() {
        return offers;
    }

    public double getPointsBalance() {
        return pointsBalance;
    }


    public List<RedeemOffer> getRedeemOffers() {
        return redeemOffers;
    }


    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setDigitalCardEnabled(boolean digitalCardEnabled) {
        this.digitalCardEnabled = digitalCardEnabled;
    }

    public void setLoyaltyAlias(String loyaltyAlias) {
        this.loyaltyAlias = loyaltyAlias;
    }


    public void setLoyaltyCardStatus(String loyaltyCardStatus) {
        this.loyaltyCardStatus = loyaltyCardStatus;
    }

    public void setOffers(List<Offers> offers) {
        this.offers = offers;
    }

    public void setPointsBalance(double pointsBalance) {
        this.pointsBalance = pointsBalance;
    }


    public void setRedeemOffers(List<RedeemOffer> redeemOffers) {
        this.redeemOffers = redeemOffers;
    }

}
