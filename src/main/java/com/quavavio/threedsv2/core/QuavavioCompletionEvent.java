/*
 * Extends CompletionEvent with a lastCres string that stays null until setLastCres is called;
 * toString prints the transaction ID, status and that string.
 */
package com.quavavio.threedsv2.core;

public class QuavavioCompletionEvent extends CompletionEvent {
	private String lastCres;

	public QuavavioCompletionEvent(String sdkTransactionID, String transactionStatus) {
		super(sdkTransactionID, transactionStatus);
	}

	public String getLastCres() {
		return lastCres;
	}

	public void setLastCres(String lastCres) {
		this.lastCres = lastCres;
	}

	public String toString() {
		return "[QuavavioCompletionEvent: sdkTransactionID = " + this.getSDKTransactionID() +
		"; transactionStatus = " + this.getTransactionStatus() +
		"; lastCres = " + this.getLastCres() + " ]";
	}
}
