package com.obrelia.mplframework.utils;

/**
 * Cipher text together with the initialization vector that decrypting it needs.
 */
public class EncryptedData {

    private final byte[] ciphertext;
    private final byte[] initializationVector;

    public EncryptedData(byte[] ciphertext, byte[] initializationVector) {
        this.ciphertext = ciphertext;
        this.initializationVector = initializationVector;
    }

    public byte[] getCiphertext() {
        return ciphertext;
    }

    public byte[] getInitializationVector() {
        return initializationVector;
    }
}
