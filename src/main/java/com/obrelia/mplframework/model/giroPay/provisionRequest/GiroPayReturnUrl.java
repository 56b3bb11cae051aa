/*
 * Holds success, cancel and error return URLs. The constructor takes them in that order, so
 * swapping arguments silently swaps the URLs.
 */
package com.obrelia.mplframework.model.giroPay.provisionRequest;

public class GiroPayReturnUrl {

    protected String returnUrlSuccess;
    protected String returnUrlCancel;
    protected String returnUrlError;

    public GiroPayReturnUrl(String returnUrlSuccess, String returnUrlCancel,String returnUrlError){
        this.returnUrlSuccess= returnUrlSuccess;
        this.returnUrlCancel = returnUrlCancel;
        this.returnUrlError = returnUrlError;
    }

}
