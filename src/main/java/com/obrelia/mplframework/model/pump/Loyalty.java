/*
 * Holds one identifier string for a loyalty entry; the empty constructor leaves it null until
 * setMuid is called.
 */
package com.obrelia.mplframework.model.pump;

public class Loyalty {

    private String muid;

    public Loyalty() {
    }

    public String getMuid() {
        return muid;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

}
