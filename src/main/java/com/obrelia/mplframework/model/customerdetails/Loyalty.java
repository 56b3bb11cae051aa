/*
 * Groups a LoyaltyAccount with a muid and a status string. The accessors only read and assign, so
 * each field is null until its setter runs or a mapper fills it.
 */
package com.obrelia.mplframework.model.customerdetails;

public class Loyalty  {

    private LoyaltyAccount loyaltyAccount;
    private String muid;
    private String status;

    public LoyaltyAccount getLoyaltyAccount () {
        return loyaltyAccount;
    }
    public String getMuid () {
        return muid;
    }
    public String getStatus () {
        return status;
    }

    public void setLoyaltyAccount(LoyaltyAccount loyaltyAccount) {

        this.loyaltyAccount = loyaltyAccount;
    }

    public void setMuid(String muid) {

        this.muid = muid;
    }

    public void setStatus(String status) {

        this.status = status;
    }

}
