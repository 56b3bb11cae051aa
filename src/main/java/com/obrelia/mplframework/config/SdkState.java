/*
 * Mutable holder of three payment-availability flags, each false until its setter is called;
 * nothing here keeps them consistent with one another.
 */
package com.obrelia.mplframework.config;

/**
 * SdkState class contains variables to indicate Google Pay / Samsung Pay availability
 */
public class SdkState {
    private boolean googlePayAvailable;
    private boolean samsungPayAvailable;
    /**
     * Set independently of samsungPayAvailable, so it can read true even while Samsung Pay is
     * reported unavailable.
     */
    private boolean samsungPayHasCard;

    public boolean isGooglePayAvailable() {
        return googlePayAvailable;
    }

    public boolean isSamsungPayAvailable() {
        return samsungPayAvailable;
    }

    public boolean isSamsungPayHasCard() {
        return samsungPayHasCard;
    }

    public void setGooglePayAvailable(boolean googlePayAvailable) {
        this.googlePayAvailable = googlePayAvailable;
    }

    public void setSamsungPayAvailable(boolean samsungPayAvailable) {
        this.samsungPayAvailable = samsungPayAvailable;
    }

    public void setSamsungPayHasCard(boolean samsungPayHasCard) {
        this.samsungPayHasCard = samsungPayHasCard;
    }
}
