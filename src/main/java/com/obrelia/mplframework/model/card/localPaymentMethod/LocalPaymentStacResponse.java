/*
 * A read-only response with a raw expiry time text, a PaymentSource and a stacId. With no setters,
 * only a reflective reader fills these fields, and any field missing from the input stays null.
 */
package com.obrelia.mplframework.model.card.localPaymentMethod;

public class LocalPaymentStacResponse {


    private String expiryDateTime;
    private PaymentSource paymentSource;
    private String stacId;

    public String getExpiryDateTime() {
        return expiryDateTime;
    }

    public PaymentSource getPaymentSource() {
        return paymentSource;
    }

    public String getStacId() {
        return stacId;
    }

}
