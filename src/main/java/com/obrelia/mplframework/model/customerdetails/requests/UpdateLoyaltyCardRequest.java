/*
 * Pairs an int consumer id with a LoyaltyCard. Both are fixed by the constructor, and the class
 * exposes no accessors.
 */
package com.obrelia.mplframework.model.customerdetails.requests;

import com.obrelia.mplframework.model.customerdetails.LoyaltyCard;

public class UpdateLoyaltyCardRequest {
    private int consumerId;
    private LoyaltyCard loyaltyCard;

    public UpdateLoyaltyCardRequest(int consumerId, LoyaltyCard loyaltyCard) {
        this.consumerId = consumerId;
        this.loyaltyCard = loyaltyCard;
    }
}
