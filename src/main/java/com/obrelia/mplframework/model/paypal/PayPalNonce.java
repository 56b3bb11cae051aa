/*
 * Holds a correlation id and a nonce; the nonce lives in the field named string, which getNonce
 * and setNonce read and write.
 */
package com.obrelia.mplframework.model.paypal;

public class PayPalNonce {

	private String correlation_id;
	private String string;

	public String getCorrelation_id() {
		return correlation_id;
	}

	public String getNonce() {
		return string;
	}

	public void setCorrelation_id(String correlation_id) {
		this.correlation_id = correlation_id;
	}

	public void setNonce(String string) {
		this.string = string;
	}
}
