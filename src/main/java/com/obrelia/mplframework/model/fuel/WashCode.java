/*
 * Holds a wash code with its message and expiration, all as strings with plain getters and
 * setters, so the expiration is neither parsed nor checked here.
 */
package com.obrelia.mplframework.model.fuel;

public class WashCode {
	private String washCodeMessage;
	private String washCode;
	private String washCodeExpiration;

	public String getWashCode() {
		return washCode;
	}
	public String getWashCodeExpiration() {
		return washCodeExpiration;
	}
	public String getWashCodeMessage() {
		return washCodeMessage;
	}
	public void setWashCode(String washCode) {
		this.washCode = washCode;
	}
	public void setWashCodeExpiration(String washCodeExpiration) {
		this.washCodeExpiration = washCodeExpiration;
	}
	public void setWashCodeMessage(String washCodeMessage) {
		this.washCodeMessage = washCodeMessage;
	}
}
