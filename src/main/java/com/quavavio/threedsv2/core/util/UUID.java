package com.quavavio.threedsv2.core.util;

import com.quavavio.threedsv2.core.crypto.DRBG;

import java.security.SecureRandom;

/**
 * Random (version 4) UUIDs drawn from the SDK's own random bit generator instead of the platform
 * default source.
 */
public final class UUID {

    private static SecureRandom random;

    private UUID() {
    }

    public static synchronized java.util.UUID randomUUID() {
        // Made on the first call and reused; the method is synchronized so it is made only once.
        if (random == null) {
            random = DRBG.createSecureRandom();
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        // The masks keep the random bits and set the version and variant bits that java.util.UUID
        // reports.
        bytes[6] = (byte) ((bytes[6] & 0x0f) | 0x40); // version 4
        bytes[8] = (byte) ((bytes[8] & 0x3f) | 0x80); // IETF variant
        long most = 0;
        long least = 0;
        // Big-endian: bytes 0 to 7 become the high 64 bits, bytes 8 to 15 the low 64 bits.
        for (int i = 0; i < 8; i++) {
            most = (most << 8) | (bytes[i] & 0xff);
            least = (least << 8) | (bytes[8 + i] & 0xff);
        }
        return new java.util.UUID(most, least);
    }
}
