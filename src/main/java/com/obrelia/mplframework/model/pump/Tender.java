/*
 * One tender of a payment: an Account, a currency code and a pre-authorised amount, the last two
 * as strings, all null until set.
 */
package com.obrelia.mplframework.model.pump;

public class Tender {

    private Account account;
    /**
     * Kept as a String here, unlike the Integer currency code in PumpResponseData.
     */
    private String currencyNumericCode;
    private String preAuthAmount;

    public Account getAccount() {
        return account;
    }

    public String getCurrencyNumericCode() {
        return currencyNumericCode;
    }

    public String getPreAuthAmount() {
        return preAuthAmount;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setCurrencyNumericCode(String currencyNumericCode) {
        this.currencyNumericCode = currencyNumericCode;
    }

    public void setPreAuthAmount(String preAuthAmount) {
        this.preAuthAmount = preAuthAmount;
    }

}
