/*
 * Holds an error code and message as two strings set once in the constructor; null values are
 * kept, and toString prints them as null.
 */
package com.quavavio.threedsv2.core;

public class RuntimeErrorEvent {
	private String errorCode;
	private String errorMessage;

	public RuntimeErrorEvent(String errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String toString() {
		return "[RuntimeErrorEvent: errorCode = " + this.errorCode +
		"; errorMessage = " + this.errorMessage + " ]";
	}
}
