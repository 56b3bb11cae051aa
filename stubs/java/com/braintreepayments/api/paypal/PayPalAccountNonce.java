/*
 * Stand-in for Braintree's PayPal account nonce of its v5 SDK
 * (com.braintreepayments.api.paypal.PayPalAccountNonce); registries serve only the 4.x SDK, whose
 * class lives in another package. Written from the app's calls (CommonUtils.getAddpayPalRequest):
 * the nonce of a PayPal account that the payment service vaulted, with its e-mail and payer id.
 */
package com.braintreepayments.api.paypal;

public class PayPalAccountNonce {
    private final String string;
    private final String email;
    private final String payerId;

    public PayPalAccountNonce(String string, String email, String payerId) {
        this.string = string;
        this.email = email;
        this.payerId = payerId;
    }

    /** The nonce itself. */
    public String getString() {
        return string;
    }

    public String getEmail() {
        return email;
    }

    public String getPayerId() {
        return payerId;
    }
}
