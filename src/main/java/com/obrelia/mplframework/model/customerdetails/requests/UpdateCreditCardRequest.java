/*
 * Carries a credit-card update: a BillingIntlAddress, a PaymentCard and the name on the card. All
 * three use plain accessors and no validation.
 */
package com.obrelia.mplframework.model.customerdetails.requests;

import com.obrelia.mplframework.model.customerdetails.BillingIntlAddress;
import com.obrelia.mplframework.model.customerdetails.PaymentCard;

public class UpdateCreditCardRequest {
    private BillingIntlAddress billingIntlAddress;
    /**
     * Kept beside the PaymentCard rather than inside it, so setting the card object does not fill
     * this field.
     */
    private String nameOnCard;
    private PaymentCard paymentCard;

    public BillingIntlAddress getBillingIntlAddress() {
        return this.billingIntlAddress;
    }

    public String getNameOnCard() {
        return this.nameOnCard;
    }

    public PaymentCard getPaymentCard() {
        return this.paymentCard;
    }

    public void setBillingIntlAddress(BillingIntlAddress billingIntlAddress) {
        this.billingIntlAddress = billingIntlAddress;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public void setPaymentCard(PaymentCard paymentCard) {
        this.paymentCard = paymentCard;
    }
}
