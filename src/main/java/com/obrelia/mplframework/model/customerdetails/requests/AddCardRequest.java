/*
 * Holds the two String values, muid and paymentType, for an add-card request, with plain accessors
 * and no checks.
 */
package com.obrelia.mplframework.model.customerdetails.requests;

public class AddCardRequest {
    private String muid;
    private String paymentType;

    public String getMuid() {
        return this.muid;
    }

    public String getPaymentType() {
        return this.paymentType;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
