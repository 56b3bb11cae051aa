/*
 * Builds the body that starts a local payment: a consumer, an amount, a currency code, a location
 * and the PaymentSource to charge. Each value goes out under the JSON key fixed by its
 * @SerializedName. The class has no getters, so the values are read only by serialization or by
 * code in the same package.
 */
package com.obrelia.mplframework.model.card.localPaymentMethod;

import com.google.gson.annotations.SerializedName;

public class InitializeLocalPaymentRequest {

    @SerializedName("consumerId")
    protected String consumerId;

    /**
     * Kept as a String, so the amount and the currency code below are written as JSON strings
     * exactly as given, with no parsing or range check here.
     */
    @SerializedName("totalPreAuthAmount")
    protected String totalPreAuthAmount;

    @SerializedName("currencyNumericCode")
    protected String currencyNumericCode;

    @SerializedName("locationId")
    protected String locationId;

    @SerializedName("paymentSource")
    protected PaymentSource paymentSource;

    public InitializeLocalPaymentRequest(String consumerId, String totalPreAuthAmount, String currencyNumericCode, String locationId, PaymentSource paymentSource) {

        this.consumerId = consumerId;
        this.totalPreAuthAmount = totalPreAuthAmount;
        this.currencyNumericCode = currencyNumericCode;
        this.locationId = locationId;
        this.paymentSource = paymentSource;
    }
}
