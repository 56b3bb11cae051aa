/*
 * Payment option built in one step through its constructor; its fields are public and can be
 * changed directly afterwards.
 */
package com.obrelia.mplframework.model.payment;

import com.google.gson.annotations.SerializedName;

/**
 * class for manage the payment options methods
 */
public class PaymentMethodsModel {

    /**
     * Gson uses each annotated name as the JSON key, here the same as the field name.
     */
    @SerializedName("paymentType")
    public String paymentType;

    @SerializedName("paymentDesc")
    public String paymentDesc;

    @SerializedName("paymentLogo")
    public int  paymentLogo;

    @SerializedName("key")
    public String key;


    public PaymentMethodsModel(int paymentLogo, String paymentType, String paymentDesc, String key){
        this.paymentLogo = paymentLogo;
        this.paymentType = paymentType;
        this.paymentDesc = paymentDesc;
        this.key = key;
    }
}
