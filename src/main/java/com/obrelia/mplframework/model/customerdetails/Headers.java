/*
 * Carries a set of request header values as strings, named so Gson reads and writes them under
 * underscore-style JSON keys. Every field except endPointUrl has a @SerializedName whose key
 * differs from the Java name, so for those fields the annotation decides the key on the wire. The
 * getters and setters only read and assign, with no defaults, so any header not supplied stays
 * null.
 */
package com.obrelia.mplframework.model.customerdetails;

import com.google.gson.annotations.SerializedName;

public class Headers {

    /**
     * Gson maps the JSON key content_Type to this field. Renaming the field is harmless, but
     * editing the annotation string changes the key that incoming and outgoing JSON must use.
     */
    @SerializedName("content_Type")
    private String contentType;
    /**
     * This field has no annotation, so Gson uses the field name itself as the key. Renaming it
     * changes the JSON it reads and writes unless the Gson instance sets a naming policy.
     */
    private String endPointUrl;
    @SerializedName("x_Api_Version")
    private String xApiVersion;
    @SerializedName("x_App_Locale")
    private String xAppLocale;
    @SerializedName("x_App_UserId")
    private String xAppUserId;
    @SerializedName("x_Merchant_Id")
    private String xMerchantId;
    @SerializedName("x_Message_Sending_PartnerId")
    private String xMessageSendingPartnerId;
    /**
     * Kept as a string, so no timestamp format is checked or produced here; the value passes
     * through exactly as set.
     */
    @SerializedName("x_Message_Timestamp")
    private String xMessageTimestamp;
    @SerializedName("x_Message_Type")
    private String xMessageType;
    @SerializedName("x_Transaction_Channel")
    private String xTransactionChannel;
    @SerializedName("x_Wallet_Id")
    private String xWalletId;

    public String getContentType() {
        return contentType;
    }

    public String getEndPointUrl() {
        return endPointUrl;
    }

    public String getxApiVersion() {
        return xApiVersion;
    }

    public String getxAppLocale() {
        return xAppLocale;
    }

    public String getxAppUserId() {
        return xAppUserId;
    }

    public String getxMerchantId() {
        return xMerchantId;
    }

    public String getxMessageSendingPartnerId() {
        return xMessageSendingPartnerId;
    }

    public String getxMessageTimestamp() {
        return xMessageTimestamp;
    }

    public String getxMessageType() {
        return xMessageType;
    }

    public String getxTransactionChannel() {
        return xTransactionChannel;
    }

    public String getxWalletId() {
        return xWalletId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setEndPointUrl(String endPointUrl) {
        this.endPointUrl = endPointUrl;
    }

    public void setxApiVersion(String xApiVersion) {
        this.xApiVersion = xApiVersion;
    }

    public void setxAppLocale(String xAppLocale) {
        this.xAppLocale = xAppLocale;
    }

    public void setxAppUserId(String xAppUserId) {
        this.xAppUserId = xAppUserId;
    }

    public void setxMerchantId(String xMerchantId) {
        this.xMerchantId = xMerchantId;
    }

    public void setxMessageSendingPartnerId(String xMessageSendingPartnerId) {
        this.xMessageSendingPartnerId = xMessageSendingPartnerId;
    }

    public void setxMessageTimestamp(String xMessageTimestamp) {
        this.xMessageTimestamp = xMessageTimestamp;
    }

    public void setxMessageType(String xMessageType) {
        this.xMessageType = xMessageType;
    }

    public void setxTransactionChannel(String xTransactionChannel) {
        this.xTransactionChannel = xTransactionChannel;
    }

    public void setxWalletId(String xWalletId) {
        this.xWalletId = xWalletId;
    }
}
