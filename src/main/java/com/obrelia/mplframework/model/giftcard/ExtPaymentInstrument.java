/*
 * Wraps a wallet payment for a funding request: a source string plus optional Google Pay and
 * Samsung Pay payloads.
 */
package com.obrelia.mplframework.model.giftcard;

public class ExtPaymentInstrument {

    /**
     * Nothing here ties source to which wallet object is filled in. Both wallet objects can be set
     * at once, or both left null.
     */
    private String source;
    private GooglePay googlePay;
    private SamsungPay samsungPay;

    public ExtPaymentInstrument() {
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public GooglePay getGooglePay() {
        return googlePay;
    }

    public void setGooglePay(GooglePay googlePay) {
        this.googlePay = googlePay;
    }

    public SamsungPay getSamsungPay() {
        return samsungPay;
    }

    public void setSamsungPay(SamsungPay samsungPay) {
        this.samsungPay = samsungPay;
    }
}
