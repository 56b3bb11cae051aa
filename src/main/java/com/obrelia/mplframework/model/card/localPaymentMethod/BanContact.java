/*
 * Holds the return URL sent for a bancontact payment, plus a deepLink that nothing in this class
 * assigns, so only a reflective reader such as Gson can fill it.
 */
package com.obrelia.mplframework.model.card.localPaymentMethod;

import com.google.gson.annotations.SerializedName;

public class BanContact {

    @SerializedName("returnUrl")
    protected String returnUrl;

    private String deepLink;

    public BanContact(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }
}
