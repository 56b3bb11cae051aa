/*
 * Carries the header values of a wallet payload, all as strings: an ephemeral public key, a public
 * key hash, a transaction id and an application data hash.
 */
package com.obrelia.mplframework.model.giftcard;

public class Header {

    /**
     * Keys and hashes are held as already encoded strings. This class does not decode, hash or
     * compare them, so any such check must happen where the payload is consumed.
     */
    private String ephemeralPublicKey;
    private String publicKeyHash;
    private String transactionId;
    private String applicationDataHash;

    public Header() {
    }

    public String getApplicationDataHash() {
        return applicationDataHash;
    }

    public void setApplicationDataHash(String applicationDataHash) {
        this.applicationDataHash = applicationDataHash;
    }

    public String getEphemeralPublicKey() {
        return ephemeralPublicKey;
    }

    public void setEphemeralPublicKey(String ephemeralPublicKey) {
        this.ephemeralPublicKey = ephemeralPublicKey;
    }

    public String getPublicKeyHash() {
        return publicKeyHash;
    }

    public void setPublicKeyHash(String publicKeyHash) {
        this.publicKeyHash = publicKeyHash;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
