/*
 * Holds a Google Pay wallet payload as strings plus a nested Token and Header, with one getter and
 * setter per field and no checks. Its fields match SamsungPay's one for one, so code that fills
 * one can fill the other the same way.
 */
package com.obrelia.mplframework.model.giftcard;

public class GooglePay {

    private Token token;
    private String version;
    /**
     * data, signature and version are stored verbatim as received; nothing here decodes or
     * verifies them.
     */
    private String data;
    private String signature;
    /**
     * The pre-authorization amount is text, so it is neither parsed nor range-checked.
     */
    private String preAuthAmount;
    private String dpanLast4;
    private Header header;
    /**
     * Kept alongside the header's applicationDataHash; no code here computes or compares the two.
     */
    private String applicationData;

    public GooglePay() {
    }

    public String getApplicationData() {
        return applicationData;
    }

    public void setApplicationData(String applicationData) {
        this.applicationData = applicationData;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDpanLast4() {
        return dpanLast4;
    }

    public void setDpanLast4(String dpanLast4) {
        this.dpanLast4 = dpanLast4;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public String getPreAuthAmount() {
        return preAuthAmount;
    }

    public void setPreAuthAmount(String preAuthAmount) {
        this.preAuthAmount = preAuthAmount;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
