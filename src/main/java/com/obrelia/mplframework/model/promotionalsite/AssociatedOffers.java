/*
 * Holds four offer strings keyed by kind of user (guest, loyaltyNotVerifiedUser, loyalty user and
 * plain user) plus the stationOffersEnabled flag; each Fences object holds one of these in its
 * associatedOffers field.
 */
package com.obrelia.mplframework.model.promotionalsite;

public class AssociatedOffers {

    private String guestOffer;
    private String loyaltyNotVerifiedUser;
    private String loyaltyUserOffer;
    private String userOffer;
    /**
     * This is a primitive boolean, so it reads false until setStationOffersEnabled is called,
     * while the four strings start null.
     */
    private boolean stationOffersEnabled;

    public String getGuestOffer() {
        return guestOffer;
    }

    /**
     * The getter and setter for loyaltyNotVerifiedUser drop the word Offer that the other three
     * names use.
     */
    public String getLoyaltyNotVerifiedUser() {
        return loyaltyNotVerifiedUser;
    }

    public String getLoyaltyUserOffer() {
        return loyaltyUserOffer;
    }

    public String getUserOffer() {
        return userOffer;
    }

    public boolean isStationOffersEnabled() {
        return stationOffersEnabled;
    }

    public void setGuestOffer(String guestOffer) {
        this.guestOffer = guestOffer;
    }

    public void setLoyaltyNotVerifiedUser(String loyaltyNotVerifiedUser) {
        this.loyaltyNotVerifiedUser = loyaltyNotVerifiedUser;
    }

    public void setLoyaltyUserOffer(String loyaltyUserOffer) {
        this.loyaltyUserOffer = loyaltyUserOffer;
    }

    public void setStationOffersEnabled(boolean stationOffersEnabled) {
        this.stationOffersEnabled = stationOffersEnabled;
    }

    public void setUserOffer(String userOffer) {
        this.userOffer = userOffer;
    }
}
