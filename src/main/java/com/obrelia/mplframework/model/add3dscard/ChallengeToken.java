/*
 * Pairs a payment type with a card Token, the same two fields Add3DsCardRequest carries but
 * without the account and device data.
 */
package com.obrelia.mplframework.model.add3dscard;

import com.obrelia.mplframework.model.card.addcard.Token;

public class ChallengeToken {

    private String paymentType;

    private Token token;

    public String getPaymentType() {
        return paymentType;
    }

    public Token getToken() {
        return token;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setToken(Token token) {
        this.token = token;
    }

}
