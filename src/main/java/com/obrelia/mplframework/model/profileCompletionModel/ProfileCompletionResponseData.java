/*
 * Records eleven true or false completion flags for a user profile, one per item, such as email
 * verified, payment method or terms and conditions. It implements Serializable, so it stays
 * serializable as part of ProfileCompletionCommonResponse. Each flag is a primitive boolean, so a
 * flag that was never set reads false rather than null.
 */
package com.obrelia.mplframework.model.profileCompletionModel;

import java.io.Serializable;

public class ProfileCompletionResponseData implements Serializable {

	/**
	 * Field names are all-lowercase run-together words, and the getters and setters follow them
	 * with only the first letter capitalised.
	 */
	private boolean firstnameandlastname;

	private boolean emailverified;

	/**
	 * Like the others, maximumfuelingamount is only a flag here; no amount is stored in this
	 * class.
	 */
	private boolean maximumfuelingamount;

	private boolean addnectarcard;

	private boolean locationservices;

	private boolean savedstations;

	private boolean notifications;

	private boolean paymentmethod;

	private boolean emailpreferences;

	private boolean termsandconditions;

	private boolean adddeutschlandcard;

	/**
	 * The accessors for adddeutschlandcard are spelled isAdddeutshlandcard and
	 * setAdddeutshlandcard, so callers must use that spelling.
	 */
	public boolean isAdddeutshlandcard() {
		return adddeutschlandcard;
	}

	public boolean isAddnectarcard() {
		return addnectarcard;
	}

	public boolean isEmailpreferences() {
		return emailpreferences;
	}

	public boolean isEmailverified() {
		return emailverified;
	}

	public boolean isFirstnameandlastname() {
		return firstnameandlastname;
	}

	public boolean isLocationservices() {
		return locationservices;
	}

	public boolean isMaximumfuelingamount() {
		return maximumfuelingamount;
	}

	public boolean isNotifications() {
		return notifications;
	}

	public boolean isPaymentmethod() {
		return paymentmethod;
	}

	public boolean isSavedstations() {
		return savedstations;
	}

	public boolean isTermsandconditions() {
		return termsandconditions;
	}

	/**
	 * The parameter adddeutshlandcard is stored into the field adddeutschlandcard.
	 */
	public void setAdddeutshlandcard(boolean adddeutshlandcard) {
		this.adddeutschlandcard = adddeutshlandcard;
	}

	public void setAddnectarcard(boolean addnectarcard) {
		this.addnectarcard = addnectarcard;
	}

	public void setEmailpreferences(boolean emailpreferences) {
		this.emailpreferences = emailpreferences;
	}

	public void setEmailverified(boolean emailverified) {
		this.emailverified = emailverified;
	}

	public void setFirstnameandlastname(boolean firstnameandlastname) {
		this.firstnameandlastname = firstnameandlastname;
	}

	public void setLocationservices(boolean locationservices) {
		this.locationservices = locationservices;
	}

	public void setMaximumfuelingamount(boolean maximumfuelingamount) {
		this.maximumfuelingamount = maximumfuelingamount;
	}

	public void setNotifications(boolean notifications) {
		this.notifications = notifications;
	}

	public void setPaymentmethod(boolean paymentmethod) {
		this.paymentmethod = paymentmethod;
	}

	public void setSavedstations(boolean savedstations) {
		this.savedstations = savedstations;
	}

	public void setTermsandconditions(boolean termsandconditions) {
		this.termsandconditions = termsandconditions;
	}
}
