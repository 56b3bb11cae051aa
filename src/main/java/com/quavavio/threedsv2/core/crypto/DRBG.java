package com.quavavio.threedsv2.core.crypto;

import java.security.SecureRandom;

import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.prng.SP800SecureRandomBuilder;

/**
 * Deterministic random bit generator of the SDK: a NIST SP 800-90A Hash_DRBG over SHA-512 from
 * BouncyCastle, seeded and reseeded from the platform's entropy source.
 */
public final class DRBG {

    private DRBG() {
    }

    public static SecureRandom createSecureRandom() {
        // The 32-byte nonce comes from its own SecureRandom, apart from the entropy source.
        byte[] nonce = new byte[32];
        new SecureRandom().nextBytes(nonce);
        // Prediction resistance is on, so the generator reseeds from the entropy source on each
        // request.
        return new SP800SecureRandomBuilder(new SecureRandom(), true)
                .setPersonalizationString("3DS SDK DRBG".getBytes())
                .buildHash(new SHA512Digest(), nonce, true);
    }
}
