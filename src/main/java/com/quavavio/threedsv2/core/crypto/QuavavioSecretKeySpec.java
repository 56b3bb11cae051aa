package com.quavavio.threedsv2.core.crypto;

import java.util.Arrays;

import javax.crypto.SecretKey;

/**
 * A raw secret key whose bytes can be wiped: unlike javax.crypto.spec.SecretKeySpec, destroy()
 * overwrites the key material, so a closed transaction leaves no session key behind.
 */
public class QuavavioSecretKeySpec implements SecretKey {

    private final byte[] key;
    private final String algorithm;
    private boolean destroyed;

    public QuavavioSecretKeySpec(byte[] key, String algorithm) {
        // An empty key is refused as well as a null one.
        if (key == null || key.length == 0 || algorithm == null) {
            throw new IllegalArgumentException("Missing key material or algorithm");
        }
        // Cloned so the caller's array and this key never share bytes; wiping one leaves the
        // other.
        this.key = key.clone();
        this.algorithm = algorithm;
    }

    @Override
    public String getAlgorithm() {
        return algorithm;
    }

    @Override
    public String getFormat() {
        return "RAW";
    }

    @Override
    public synchronized byte[] getEncoded() {
        if (destroyed) {
            throw new IllegalStateException("Key has been destroyed");
        }
        // A copy, so wiping or changing it does not touch the key.
        return key.clone();
    }

    @Override
    public synchronized void destroy() {
        // After this, getEncoded throws; calling destroy again is harmless.
        Arrays.fill(key, (byte) 0);
        destroyed = true;
    }

    @Override
    public synchronized boolean isDestroyed() {
        return destroyed;
    }
}
