/*
 * Carries one mobile wallet payment: text fields for the signed data and card details, a
 * BillingAddress, and an ExtPaymentHeader nested under header. Callers build it with setters and
 * read it with getters. Nothing here validates or links the fields, and each is null until set.
 */
package com.obrelia.mplframework.model.payment.extpayment;

import com.obrelia.mplframework.model.customerdetails.BillingAddress;

public class MobileWalletPayLoad{
	private String applicationData;
	private BillingAddress billingAddress;
	private String card_type;
	private String data;
	private String dpanLast4;
	private ExtPaymentHeader header;
	/**
	 * The amount is kept as a String, so callers parse and format it themselves; no numeric range
	 * is enforced here.
	 */
	private String preAuthAmount;
	private String signature;
	private String version;

	public String getApplicationData(){
		return applicationData;
	}

	public BillingAddress getBillingAddress(){
		return billingAddress;
	}

	/**
	 * Accessor names keep the underscore of card_type, so code looking for getCardType will not
	 * find it.
	 */
	public String getCard_type(){
		return card_type;
	}

	public String getData(){
		return data;
	}

	public String getDpanLast4(){
		return dpanLast4;
	}

	public ExtPaymentHeader getHeader(){
		return header;
	}

	public String getPreAuthAmount(){
		return preAuthAmount;
	}

	public String getSignature(){
		return signature;
	}

	public String getVersion(){
		return version;
	}

	public void setApplicationData(String applicationData){
		this.applicationData = applicationData;
	}

	public void setBillingAddress(BillingAddress billingAddress){
		this.billingAddress = billingAddress;
	}

	public void setCard_type(String card_type){
		this.card_type = card_type;
	}

	public void setData(String data){
		this.data = data;
	}

	public void setDpanLast4(String dpanLast4){
		this.dpanLast4 = dpanLast4;
	}

	public void setHeader(ExtPaymentHeader header){
		this.header = header;
	}

	public void setPreAuthAmount(String preAuthAmount){
		this.preAuthAmount = preAuthAmount;
	}

	public void setSignature(String signature){
		this.signature = signature;
	}

	public void setVersion(String version){
		this.version = version;
	}
}
