/*
 * Mutable holder for endpoint addresses and header values used by networking code. Values are set
 * through the setters and read back unchanged. There is no validation or default, so an unset
 * field returns null.
 */
package com.obrelia.mplframework.config;

/**
 * Hold all the networking data such as base URL, headers etc.
 */

public class NetworkConfig {
    /**
     * Root address for API calls; the socket and VAT receipt addresses are kept separately.
     */
    private String baseUrl;
    private String headerAppLocale;
    private String headerAppId;
    private String headerAppVersion;
    /**
     * The header value is held as a plain String, with no encoding applied here.
     */
    private String headerApiKeyValue;
    /**
     * WebSocket address, distinct from baseUrl and set independently of it.
     */
    private String socketUrl;
    /**
     * Address used for VAT receipts, separate from baseUrl.
     */
    private String vatReceiptUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getHeaderApiKeyValue() {
        return headerApiKeyValue;
    }

    public String getHeaderAppId() {
        return headerAppId;
    }

    public String getHeaderAppLocale() {
        return headerAppLocale;
    }

    public String getHeaderAppVersion() {
        return headerAppVersion;
    }
    public String getSocketUrl() {
        return socketUrl;
    }

    public void setSocketUrl(String socketUrl) {
        this.socketUrl = socketUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setHeaderApiKeyValue(String headerApiKeyValue) {
        this.headerApiKeyValue = headerApiKeyValue;
    }

    public void setHeaderAppId(String headerAppId) {
        this.headerAppId = headerAppId;
    }

    public void setHeaderAppLocale(String headerAppLocale) {
        this.headerAppLocale = headerAppLocale;
    }

    public void setHeaderAppVersion(String headerAppVersion) {
        this.headerAppVersion = headerAppVersion;
    }

    public String getVatReceiptUrl() {
        return vatReceiptUrl;
    }

    public void setVatReceiptUrl(String vatReceiptUrl) {
        this.vatReceiptUrl = vatReceiptUrl;
    }
}
