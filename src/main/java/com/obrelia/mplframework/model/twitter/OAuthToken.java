/*
 * Holds the three values of an OAuth request token reply: the token, its secret and the
 * callback-confirmed flag, the last kept as a String rather than a boolean. The only constructor
 * takes them in the order token, secret, confirmed, which differs from the field order.
 */
package com.obrelia.mplframework.model.twitter;

import com.google.gson.annotations.SerializedName;

public class OAuthToken {
    /**
     * Pins the JSON key for Gson, so renaming the field or setting a field naming policy leaves
     * the key unchanged.
     */
    @SerializedName("oauth_callback_confirmed")
    private String oauth_callback_confirmed;
    @SerializedName("oauth_token")
    private String oauth_token;
    @SerializedName("oauth_token_secret")
    private String oauth_token_secret;

    public OAuthToken(String oauth_token, String oauth_token_secret,
                      String oauth_callback_confirmed) {
        this.oauth_token = oauth_token;
        this.oauth_token_secret = oauth_token_secret;
        this.oauth_callback_confirmed = oauth_callback_confirmed;
    }

    public String getOauth_callback_confirmed() {
        return oauth_callback_confirmed;
    }

    public String getOauth_token() {
        return oauth_token;
    }

    public String getOauth_token_secret() {
        return oauth_token_secret;
    }

    public void setOauth_callback_confirmed(String oauth_callback_confirmed) {
        this.oauth_callback_confirmed = oauth_callback_confirmed;
    }

    public void setOauth_token(String oauth_token) {
        this.oauth_token = oauth_token;
    }

    public void setOauth_token_secret(String oauth_token_secret) {
        this.oauth_token_secret = oauth_token_secret;
    }
}
