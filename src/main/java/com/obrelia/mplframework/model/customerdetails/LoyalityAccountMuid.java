/*
 * Wraps one muid string. The no-argument constructor leaves it null, the other constructor sets
 * it, and setMuid can replace it later.
 */
package com.obrelia.mplframework.model.customerdetails;

public class LoyalityAccountMuid {
    private String muid;

    public LoyalityAccountMuid() {
    }

    public LoyalityAccountMuid(String muid) {
        this.muid = muid;
    }

    public String getMuid() {
        return muid;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }
}
