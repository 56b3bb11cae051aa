/*
 * Pairs a source string with a MobileWalletPayLoad held under the name googlePay; both start null
 * and change only through the setters.
 */
package com.obrelia.mplframework.model.payment.extpayment;

public class ExtPaymentInstrument {
	private MobileWalletPayLoad googlePay;
	private String source;

	public MobileWalletPayLoad getGooglePay(){
		return googlePay;
	}

	public String getSource(){
		return source;
	}

	public void setGooglePay(MobileWalletPayLoad googlePay){
		this.googlePay = googlePay;
	}

	public void setSource(String source){
		this.source = source;
	}
}
