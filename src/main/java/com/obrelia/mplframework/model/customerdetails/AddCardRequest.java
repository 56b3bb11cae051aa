/*
 * Request data for adding a card, holding a muid and a payment type as strings; both stay null
 * until set and are stored as given with no checks.
 */
package com.obrelia.mplframework.model.customerdetails;

public class AddCardRequest {

    private String muid;

    private String paymentType;

    public String getMuid() {
        return muid;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

}
