/*
 * Pairs a muid with a paymentType string under those exact JSON keys. Neither value is checked,
 * and the class exposes no getters.
 */
package com.obrelia.mplframework.model.card.localPaymentMethod;

import com.google.gson.annotations.SerializedName;

public class LocalPaymentMethodRequest {

    @SerializedName("muid")
    protected String muid;

    @SerializedName("paymentType")
    protected String paymentType;


    public LocalPaymentMethodRequest(String muid, String paymentType) {

        this.muid = muid;
        this.paymentType = paymentType;
    }

}
