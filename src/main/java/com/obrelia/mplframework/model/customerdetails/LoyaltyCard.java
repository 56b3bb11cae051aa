/*
 * Holds an account type, a default flag and a muid, all set only through the constructor. There
 * are no accessors, so only reflection can read them, and isDefault is a String here.
 */
package com.obrelia.mplframework.model.customerdetails;

public class LoyaltyCard {
    private String accountType;
    private String isDefault;
    private String muid;
    public LoyaltyCard(String accountType, String isDefault, String muid) {
        this.accountType=accountType;
        this.isDefault=isDefault;
        this.muid=muid;
    }


}
