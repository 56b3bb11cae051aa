/*
 * Gathers four text values for a request that adds an account: account type, email, payer id and
 * payment method nonce. Each is null until set, and none is checked here.
 */
package com.obrelia.mplframework.model.paypal;

public class AddPayPalRequest{
	private String accountType;
	private String email;
	private String payerId;
	private String paymentMethodNonce;

	public String getAccountType(){
		return accountType;
	}

	public String getEmail(){
		return email;
	}

	public String getPayerId(){
		return payerId;
	}

	public String getPaymentMethodNonce(){
		return paymentMethodNonce;
	}

	public void setAccountType(String accountType){
		this.accountType = accountType;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public void setPayerId(String payerId){
		this.payerId = payerId;
	}

	public void setPaymentMethodNonce(String paymentMethodNonce){
		this.paymentMethodNonce = paymentMethodNonce;
	}
}
