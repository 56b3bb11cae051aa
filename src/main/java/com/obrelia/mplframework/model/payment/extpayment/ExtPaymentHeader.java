/*
 * Holds the four text values of a payment header, which MobileWalletPayLoad carries in its header
 * field; every field stays null until its setter runs.
 */
package com.obrelia.mplframework.model.payment.extpayment;

public class ExtPaymentHeader {
	private String applicationDataHash;
	private String ephemeralPublicKey;
	private String publicKeyHash;
	private String transactionId;

	/**
	 * Getters return the stored String as set, with no decoding or checks, so any format rules lie
	 * with the code that fills these fields.
	 */
	public String getApplicationDataHash(){
		return applicationDataHash;
	}

	public String getEphemeralPublicKey(){
		return ephemeralPublicKey;
	}

	public String getPublicKeyHash(){
		return publicKeyHash;
	}

	public String getTransactionId(){
		return transactionId;
	}

	public void setApplicationDataHash(String applicationDataHash){
		this.applicationDataHash = applicationDataHash;
	}

	public void setEphemeralPublicKey(String ephemeralPublicKey){
		this.ephemeralPublicKey = ephemeralPublicKey;
	}

	public void setPublicKeyHash(String publicKeyHash){
		this.publicKeyHash = publicKeyHash;
	}

	public void setTransactionId(String transactionId){
		this.transactionId = transactionId;
	}
}
