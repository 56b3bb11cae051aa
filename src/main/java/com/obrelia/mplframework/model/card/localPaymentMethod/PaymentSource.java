/*
 * Describes one payment source: a type string plus either an Ideal or a BanContact, chosen by
 * which constructor is called.
 */
package com.obrelia.mplframework.model.card.localPaymentMethod;

import com.google.gson.annotations.SerializedName;

public class PaymentSource {

    @SerializedName("type")
    protected String type;

    @SerializedName("ideal")
    protected Ideal ideal;

    @SerializedName("bancontact")
    protected BanContact bancontact;

    /**
     * Sets only ideal, so bancontact stays null. Gson leaves null fields out of its output unless
     * it is set to serialize nulls.
     */
    public PaymentSource(String type, Ideal ideal) {
        this.type = type;
        this.ideal = ideal;
    }

    /**
     * The type is stored as given and is never compared with which of the two objects is present.
     */
    public PaymentSource(String type, BanContact bancontact) {
        this.type = type;
        this.bancontact = bancontact;
    }

    public BanContact getBancontact() {
        return bancontact;
    }

    public Ideal getIdeal() {
        return ideal;
    }

    public String getType() {
        return type;
    }
}
