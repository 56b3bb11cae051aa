/*
 * Mutable bean tying an identifier string, a Token and a type string together; each field starts
 * null and changes through its own setter, which stores the value as given.
 */
package com.obrelia.mplframework.model.pump;

import com.obrelia.mplframework.model.card.getnounce.Token;

public class Account {

    private String muid;
    private Token token;
    private String type;

    public String getMuid() {
        return muid;
    }

    public Token getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

}
