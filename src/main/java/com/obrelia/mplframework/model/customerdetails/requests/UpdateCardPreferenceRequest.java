package com.obrelia.mplframework.model.customerdetails.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Marks a card as the default payment card. Sent as {"default": true}.
 */
public class UpdateCardPreferenceRequest {

    /**
     * default is a Java keyword, so the field is named isDefault, and SerializedName maps it to
     * the JSON key.
     */
    @SerializedName("default")
    @Expose
    private boolean isDefault;

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
