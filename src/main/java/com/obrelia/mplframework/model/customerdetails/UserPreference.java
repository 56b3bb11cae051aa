/*
 * A mutable JavaBean for one customer's preferences: fuel type, payment and loyalty card aliases
 * and types, the pump and Touch ID authorisation settings, and the e-mail preference. Every field
 * is set and read only through its plain getter and setter, with no validation, conversion or
 * defaults. emailPreference is the only primitive field; every other field is a String, so numeric
 * or flag-like values stay as text. toString builds a one-line dump of most fields for logging.
 */
package com.obrelia.mplframework.model.customerdetails;

public class UserPreference {
    private String cardAlias;
    private String clubCard;
    private String dashboardOffer;
    private String email;
    /**
     * A primitive boolean, so it reads false until set and can never be null. Its getter therefore
     * uses the is-prefix isEmailPreference rather than get.
     */
    private boolean emailPreference;
    private String fuelType;
    private String loyaltyCardAlias;
    private String loyaltyCardType;
    /**
     * Kept as text, and no parsing happens here. A caller that needs a count must convert it
     * itself and handle null or non-numeric values.
     */
    private String loyaltyPoint;
    private String paymentCardAlias;
    private String paymentCardType;
    private String paymentType;
    /**
     * Held as a String here, while UpdateUserPreferenceRequest carries the same setting as an int.
     * Moving a value between the two classes needs an explicit conversion.
     */
    private String requiredAuthToPump;
    /**
     * The accessor names repeat this field's spelling exactly, and JavaBeans property names come
     * from the accessor names. Renaming the field alone leaves the property name unchanged, while
     * renaming the accessors changes it.
     */
    private String touchIdRequieredAuth;

    public String getCardAlias() {
        return this.cardAlias;
    }

    public String getClubCard() {
        return this.clubCard;
    }

    public String getDashboardOffer() {
        return this.dashboardOffer;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFuelType() {
        return this.fuelType;
    }

    public String getLoyaltyCardAlias() {
        return this.loyaltyCardAlias;
    }

    public String getLoyaltyCardType() {
        return this.loyaltyCardType;
    }

    public String getLoyaltyPoint() {
        return this.loyaltyPoint;
    }

    public String getPaymentCardAlias() {
        return this.paymentCardAlias;
    }

    public String getPaymentCardType() {
        return this.paymentCardType;
    }

    public String getPaymentType() {
        return this.paymentType;
    }

    public String getRequiredAuthToPump() {
        return this.requiredAuthToPump;
    }

    public String getTouchIdRequieredAuth() {
        return this.touchIdRequieredAuth;
    }

    public boolean isEmailPreference() {
        return this.emailPreference;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public void setClubCard(String clubCard) {
        this.clubCard = clubCard;
    }

    public void setDashboardOffer(String dashboardOffer) {
        this.dashboardOffer = dashboardOffer;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailPreference(boolean emailPreference) {
        this.emailPreference = emailPreference;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setLoyaltyCardAlias(String loyaltyCardAlias) {
        this.loyaltyCardAlias = loyaltyCardAlias;
    }

    public void setLoyaltyCardType(String loyaltyCardType) {
        this.loyaltyCardType = loyaltyCardType;
    }

    public void setLoyaltyPoint(String loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public void setPaymentCardAlias(String paymentCardAlias) {
        this.paymentCardAlias = paymentCardAlias;
    }

    public void setPaymentCardType(String paymentCardType) {
        this.paymentCardType = paymentCardType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRequiredAuthToPump(String requiredAuthToPump) {
        this.requiredAuthToPump = requiredAuthToPump;
    }

    public void setTouchIdRequieredAuth(String touchIdRequieredAuth) {
        this.touchIdRequieredAuth = touchIdRequieredAuth;
    }

    /**
     * Prints a "ClassPojo" label instead of the class name and covers every field except clubCard
     * and dashboardOffer. The e-mail address is included in the output.
     */
    public String toString() {
        return "ClassPojo [email = " + this.email + ", cardAlias = " + this.cardAlias + ", fuelType = " + this.fuelType + ", paymentType = " + this.paymentType + ", requiredAuthToPump = " + this.requiredAuthToPump + ", loyaltyPoint = " + this.loyaltyPoint + ", touchIdRequieredAuth = " + this.touchIdRequieredAuth + ", paymentCardAlias = " + this.paymentCardAlias + ", paymentCardType = " + this.paymentCardType + ", loyaltyCardAlias = " + this.loyaltyCardAlias + ", loyaltyCardType = " + this.loyaltyCardType + ", emailPreference = " + this.emailPreference + "]";
    }
}
