/*
 * Describes a payment token by provider, id and type strings plus a nested ExpiryDate, and is
 * shared by the GooglePay and SamsungPay payloads.
 */
package com.obrelia.mplframework.model.giftcard;

public class Token {

    private String tokenProvider;
    private String tokenId;
    private String tokenType;
    /**
     * Null until set, so callers must check it before reading month or year through it.
     */
    private ExpiryDate expiryDate;

    public ExpiryDate getExpiryDate() {
        return expiryDate;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getTokenProvider() {
        return tokenProvider;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setExpiryDate(ExpiryDate expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setTokenProvider(String tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
