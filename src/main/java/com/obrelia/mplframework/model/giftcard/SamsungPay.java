/*
 * Holds a Samsung Pay wallet payload with the same fields as GooglePay: strings plus a nested
 * Token and Header, each with a plain getter and setter.
 */
package com.obrelia.mplframework.model.giftcard;

public class SamsungPay {

    /**
     * token and header are nested objects that can be left null; the accessors do not create
     * defaults.
     */
    private Token token;
    private String version;
    private String data;
    private String signature;
    private String preAuthAmount;
    /**
     * dpanLast4 and preAuthAmount are plain strings, so length, digits and amount format are not
     * checked here.
     */
    private String dpanLast4;
    private Header header;
    /**
     * Stored as given; nothing here relates it to the header's applicationDataHash.
     */
    private String applicationData;

    public SamsungPay() {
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
