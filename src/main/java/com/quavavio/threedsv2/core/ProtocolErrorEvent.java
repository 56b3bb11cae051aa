/*
 * Pairs an SDK transaction ID with the ErrorMessage reported for it; both are stored as passed,
 * including null, have no setters, and toString prints both in brackets.
 */
package com.quavavio.threedsv2.core;

public class ProtocolErrorEvent {
	private String sdkTransactionID;
	private ErrorMessage errorMessage;

	public ProtocolErrorEvent(String sdkTransactionID, ErrorMessage errorMessage) {
		this.sdkTransactionID = sdkTransactionID;
		this.errorMessage = errorMessage;
	}

	public ErrorMessage getErrorMessage() {
		return errorMessage;
	}

	public String getSDKTransactionID() {
		return sdkTransactionID;
	}

	public String toString() {
		return "[ProtocolErrorEvent: errorMessage = " + this.errorMessage +
		"; sdkTransactionID = " + this.sdkTransactionID + " ]";
	}
}
