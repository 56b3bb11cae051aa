package com.obrelia.mplframework.model.customerdetails.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the authorise-user call (the password check on the validate-password URL), sent by
 * MplEnterPasswordActivity.
 */
public class AuthoriseUserRequest {

    /**
     * There is no getter, so the password leaves the object only through Gson under the key
     * "password".
     */
    @SerializedName("password")
    @Expose
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
