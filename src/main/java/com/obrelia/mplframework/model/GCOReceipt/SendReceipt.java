/*
 * Holds what a receipt request carries: the recipient email, a marketing-email flag, and the
 * global transaction id the receipt refers to.
 */
package com.obrelia.mplframework.model.GCOReceipt;

public class SendReceipt {
	private String email;
	/**
	 * Primitive, so it is false whenever it was never set.
	 */
	private boolean marketingEmail;
	private String globalTransactionId;
	public String getEmail() {
		return email;
	}
	public boolean isMarketingEmail() {
		return marketingEmail;
	}

	public String getGlobalTransactionId() {
		return globalTransactionId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMarketingEmail(boolean marketingEmail) {
		this.marketingEmail = marketingEmail;
	}


	public void setGlobalTransactionId(String globalTransactionId) {
		this.globalTransactionId = globalTransactionId;
	}

}
