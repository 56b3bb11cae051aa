/*
 * A mutable bean for one consumer's account data: identity, contact and country details, their
 * cards, membership information, a pre-authorisation amount and several flags. Each value goes
 * straight through a getter and setter pair with no checks. The cards list and the MembershipInfo
 * object are stored by reference. Code that changes them after calling a setter also changes what
 * this object returns.
 */
package com.obrelia.mplframework.model.customerdetails.accounts;

import com.obrelia.mplframework.giropay.model.MembershipInfo;

import java.util.List;

public class ResponseData {
    /**
     * Null until setCards is called. The getter returns the same list instance it was given, not a
     * copy.
     */
    private List<Cards> cards;
    private String consumerCountry;
    private String consumerId;
    private String email;
    private String firstName;
    private String lastName;
    /**
     * The marketing and receipt flags are Strings here. RegistrationRequest instead carries
     * marketingEmailEnabled as an int, so values need converting between the two.
     */
    private String marketingEmailEnabled;
    private MembershipInfo membership;
    /**
     * The accessors getPhoneNumer and setPhoneNumer follow this field's spelling. Changing the
     * spelling changes the bean property name.
     */
    private String phoneNumer;
    /**
     * The amount stays as text and is not parsed here. Callers must convert it and cope with null.
     */
    private String preAuthAmount;
    /**
     * pwdSet and socialLogin are primitives, so they read false when never set. They are exposed
     * through is-prefixed getters.
     */
    private boolean pwdSet;
    private String receiptPreferenceEnabled;
    private boolean socialLogin;

    public List<Cards> getCards() {
        return this.cards;
    }

    public String getConsumerCountry() {
        return this.consumerCountry;
    }

    public String getConsumerId() {
        return this.consumerId;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getMarketingEmailEnabled() {
        return this.marketingEmailEnabled;
    }

    public MembershipInfo getMembership() {
        return this.membership;
    }

    public String getPhoneNumer() {
        return this.phoneNumer;
    }

    public String getPreAuthAmount() {
        return this.preAuthAmount;
    }

    public String getReceiptPreferenceEnabled() {
        return this.receiptPreferenceEnabled;
    }

    public boolean isPwdSet() {
        return this.pwdSet;
    }

    public boolean isSocialLogin() {
        return this.socialLogin;
    }

    public void setCards(List<Cards> cards) {
        this.cards = cards;
    }

    public void setConsumerCountry(String consumerCountry) {
        this.consumerCountry = consumerCountry;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMarketingEmailEnabled(String marketingEmailEnabled) {
        this.marketingEmailEnabled = marketingEmailEnabled;
    }

    public void setPhoneNumer(String phoneNumer) {
        this.phoneNumer = phoneNumer;
    }

    public void setPreAuthAmount(String preAuthAmount) {
        this.preAuthAmount = preAuthAmount;
    }

    public void setPwdSet(boolean pwdSet) {
        this.pwdSet = pwdSet;
    }

    public void setReceiptPreferenceEnabled(String receiptPreferenceEnabled) {
        this.receiptPreferenceEnabled = receiptPreferenceEnabled;
    }

    public void setSocialLogin(boolean socialLogin) {
        this.socialLogin = socialLogin;
    }
}
