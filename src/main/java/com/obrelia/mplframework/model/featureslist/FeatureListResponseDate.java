/*
 * Holds five int flags, one per app feature, each stored and returned exactly as given. The class
 * gives the numbers no meaning of its own, so callers decide which values count as switched on.
 */
package com.obrelia.mplframework.model.featureslist;

public class FeatureListResponseDate {

    /**
     * Every flag reads 0 until it is set, since int fields start at zero; a value such as 2 or -1
     * is kept as is.
     */
    private int surveyEnabled;
    private int fuelFinderEnabled;
    private int cardExpiryEnabled;
    private int offersEnabled;
    private int userProfileInfoEnabled;

    public int getCardExpiryEnabled() {
        return cardExpiryEnabled;
    }

    public int getFuelFinderEnabled() {
        return fuelFinderEnabled;
    }

    public int getOffersEnabled() {
        return offersEnabled;
    }

    public int getSurveyEnabled() {
        return surveyEnabled;
    }

    public int getUserProfileInfoEnabled() {
        return userProfileInfoEnabled;
    }



    public void setCardExpiryEnabled(int cardExpiryEnabled) {
        this.cardExpiryEnabled = cardExpiryEnabled;
    }

    public void setSurveyEnabled(int surveyEnabled) {
        this.surveyEnabled = surveyEnabled;
    }

    public void setUserProfileInfoEnabled(int userProfileInfoEnabled) {
        this.userProfileInfoEnabled = userProfileInfoEnabled;
    }



    public void setFuelFinderEnabled(int fuelFinderEnabled) {
        this.fuelFinderEnabled = fuelFinderEnabled;
    }
}
