/*
 * Holds a single session token string; the field is package-private, so classes in this package
 * can read it without the getter.
 */
package com.obrelia.mplframework.model;

public class SessionToken {

	String sessionToken;

	public String getSessionToken() {
		return sessionToken;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}


}
