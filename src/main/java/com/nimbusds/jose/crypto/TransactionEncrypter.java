/*
 * Performs direct ("dir") JWE content encryption with an AES key fixed at construction and returns
 * the IV, ciphertext and authentication tag as Base64URL parts. encrypt first checks the header's
 * algorithm and the key length. It then compresses the plain text if the header asks for it,
 * computes the AAD from the header, gets the IV from the instance's seed byte, and runs
 * AES-CBC-HMAC or AES-GCM according to the encryption method. When the key length check fails, a
 * static helper builds the start of the error message from the class's encoded byte table, calling
 * helper methods found by reflection and cached in a shared map. The static counters written by
 * both methods belong to the class, not to any one instance.
 */
package com.nimbusds.jose.crypto;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.quavavio.threedsv2.core.ReflectionCache;
import com.quavavio.threedsv2.core.crypto.Crypto;
import com.quavavio.threedsv2.core.crypto.QuavavioSecretKeySpec;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWECryptoParts;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.KeyLengthException;
import com.nimbusds.jose.crypto.impl.AAD;
import com.nimbusds.jose.crypto.impl.AESCBC;
import com.nimbusds.jose.crypto.impl.AESGCM;
import com.nimbusds.jose.crypto.impl.AlgorithmSupportMessage;
import com.nimbusds.jose.crypto.impl.AuthenticatedCipherText;
import com.nimbusds.jose.crypto.impl.DeflateHelper;
import com.nimbusds.jose.crypto.impl.DirectCryptoProvider;
import com.nimbusds.jose.crypto.impl.LegacyAESGCM;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.ByteUtils;
import com.nimbusds.jose.util.Container;
import com.runtime.strings.DecoderState;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Replaces DirectEncrypter's encrypt so that the IV comes from Crypto.getGcmIvStoA with the
 * per-instance seed byte, and accepts only A128CBC_HS256 and A128GCM.
 */
public final class TransactionEncrypter extends DirectEncrypter {

    /**
     * decodeParity and decodeStep only update each other, modulo 128, inside decodeString, and
     * neither changes the characters it produces.
     */
    private static int decodeParity;
    private static int decodeStep = 1;
    /**
     * Read by decodeString in place of encodedBytes when the byte path is not taken.
     */
    private static short[] encodedShorts;
    private static int decodeSeed = 88576345;
    private static int encryptCounter;
    private static int encryptStep = 1;
    /**
     * Each entry is XORed with the low byte of the long mask before use, and characters are read
     * from it backwards, starting at a computed position.
     */
    private static byte[] encodedBytes = {78, -63, 108, 102, 41, -41, -101, 98, -106, 102, -106, 35, -104, -79, 105, 109, 116,
            103, -56, 123, 117, 68, -35, -112, 105, -102, 107, -104, 104, 96, -102, 70, 74, -61, 105, 102, -98, 105,
            -112, 67, 76, -44, -110, 123};
    /**
     * Both keys go to reflected helpers as arguments, and after XOR with the mask they also shift
     * the table index and the decoded length.
     */
    private static int baseKey = 332875868;
    private static int indexKey = -1557496584;

    /**
     * Every encrypt call on one instance passes this same seed to Crypto.getGcmIvStoA.
     */
    private byte ivSeed;

    /**
     * The raw bytes are wrapped in QuavavioSecretKeySpec with algorithm "AES", and the super
     * constructor can reject a key whose length is not supported.
     */
    public TransactionEncrypter(byte[] bytes, byte seed) throws KeyLengthException {
        super(new QuavavioSecretKeySpec(bytes, "AES"));
        ivSeed = seed;
    }

    // Decodes an obfuscated string from the encoded tables into result[0].
    private static void decodeString(int lengthSeed, byte xorKey, short addend, int startIndex, int decodeArg, Object[] result) {
        // Any failure inside, including exceptions unwrapped from reflective calls, reaches the
        // outer catch and is rethrown unchanged through sneakyThrow.
        try {
            // state carries the read position, the loop index and the current and previous
            // characters between helper b and the loop below.
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int key = TransactionEncrypter.baseKey;
            int count;
            try {
                // The slots are filled in reverse order, but the call still receives (lengthSeed,
                // baseKey), which matches the signature e(int, int).
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = lengthSeed;
                Map<Integer, Object> methods = ReflectionCache.methods;
                // Reflected methods are cached in ReflectionCache.methods under integer keys, so
                // the class is loaded and getMethod is called only when the entry is missing.
                Object method = methods.get(1178051354);
                if (method == null) {
                    Class loaded = (Class) ReflectionCache.loadClass((android.os.Process.myTid() >> 22) + 50,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 435, (char) (Color.argb(0, 0, 0, 0) + 64518));
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = loaded.getMethod("e", types);
                    methods.put(1178051354, method);
                }
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException,
                // so rethrowing the cause surfaces the helper's own exception instead.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int lengthInTable;
            // A count of -1 means the real length has to be read from a table. lengthInTable
            // records this and later adds one to the start position.
            if (count == -1) {
                lengthInTable = 1;
            } else {
                lengthInTable = 0;
            }
            if (lengthInTable != 0) {
                byte[] bytes = TransactionEncrypter.encodedBytes;
                if (bytes != null) {
                    int step = decodeStep + 113;
                    decodeParity = step % 128;
                    int size;
                    byte[] decoded;
                    // Both branches allocate an array of the same size, so the parity test changes
                    // only the bookkeeping counters.
                    if (step % 2 != 0) {
                        size = bytes.length;
                        decoded = new byte[size];
                    } else {
                        size = bytes.length;
                        decoded = new byte[size];
                    }
                    int index = 0;
                    // Each table byte goes through helper a(int), and the results replace only the
                    // local reference, so the static table stays as it was.
                    while (index < size) {
                        decodeStep = (decodeParity + 87) % 128;
                        byte value = bytes[index];
                        byte decodedByte;
                        try {
                            Object[] args = {(int) value};
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(1888842957);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 62,
                                        216 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)))).getMethod("a", int.class);
                                methods.put(1888842957, method);
                            }
                            decodedByte = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = decodedByte;
                        index++;
                        decodeStep = (decodeParity + 11) % 128;
                    }
                    bytes = decoded;
                }
                if (bytes != null) {
                    decodeStep = (decodeParity + 121) % 128;
                    byte[] table = TransactionEncrypter.encodedBytes;
                    int shift = TransactionEncrypter.indexKey;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = shift;
                        args[0] = startIndex;
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(1178051354);
                        if (method == null) {
                            int classSeed = 49 - TextUtils.lastIndexOf("", '0');
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class loaded = (Class) ReflectionCache.loadClass(classSeed,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 433,
                                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 64518));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = loaded.getMethod("e", types);
                            methods.put(1178051354, method);
                        }
                        // The table index comes from helper e(startIndex, indexKey), the same
                        // helper that computed count above.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Casting the long mask to byte keeps only its low 8 bits, while the XORed
                    // baseKey keeps its low 32 bits, and the byte cast of the sum bounds the
                    // length to -128..127.
                    count = (byte) ((byte) (int) (table[tableIndex] ^ 0x51b4b7f013d74853L)
                            + (int) (TransactionEncrypter.baseKey ^ 0x51b4b7f013d74853L));
                } else {
                    count = (short) ((short) (int) (encodedShorts[startIndex
                            + (int) (TransactionEncrypter.indexKey ^ 0x51b4b7f013d74853L)]
                            ^ 0x51b4b7f013d74853L)
                            + (int) (TransactionEncrypter.baseKey ^ 0x51b4b7f013d74853L));
                }
            }
            // A count of zero or less skips decoding, so result[0] receives an empty string.
            if (count > 0) {
                // The first table position to read is startIndex + count - 2, offset by the XORed
                // indexKey, and reading moves down from there.
                int end = startIndex + count - 2 + (int) (TransactionEncrypter.indexKey ^ 0x51b4b7f013d74853L);
                int adjust;
                if (lengthInTable != 0) {
                    decodeStep = (decodeParity + 123) % 128;
                    adjust = 1;
                } else {
                    adjust = 0;
                }
                state.position = end + adjust;
                int seed = TransactionEncrypter.decodeSeed;
                Object target;
                try {
                    // The arguments are (state, decodeArg, decodeSeed, builder), matching
                    // b(Object, int, int, Object). The first character appended is whatever
                    // state.current holds once b returns.
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = seed;
                    args[1] = decodeArg;
                    args[0] = state;
                    Map<Integer, Object> methods = ReflectionCache.methods;
                    Object method = methods.get(1235818545);
                    if (method == null) {
                        int classSeed = 49 - Drawable.resolveOpacity(0, 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class loaded = (Class) ReflectionCache.loadClass(classSeed,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 384,
                                (char) (-1 - TextUtils.indexOf("", '0')));
                        Class[] types = new Class[4];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        types[3] = Object.class;
                        method = loaded.getMethod("b", types);
                        methods.put(1235818545, method);
                    }
                    target = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) target).append(state.current);
                state.previous = state.current;
                // This XORed copy is used only to test whether the table exists, because the loop
                // reads encodedBytes directly and applies the XOR itself.
                byte[] bytes = TransactionEncrypter.encodedBytes;
                if (bytes != null) {
                    int size = bytes.length;
                    byte[] decoded = new byte[size];
                    for (int k = 0; k < size; k++) {
                        decoded[k] = (byte) (int) (bytes[k] ^ 0x51b4b7f013d74853L);
                    }
                    bytes = decoded;
                }
                int useBytes = bytes != null ? 1 : 0;
                int next = 1;
                // The index starts at 1 because the first character was appended above, so the
                // string ends up count characters long.
                while (true) {
                    state.index = next;
                    if (state.index >= count) {
                        break;
                    }
                    if (useBytes != 0) {
                        byte value = (byte) (int) (TransactionEncrypter.encodedBytes[state.position--] ^ 0x51b4b7f013d74853L);
                        // Each character is the previous one plus ((value + addend) ^ xorKey). For
                        // example, value 5, addend 0 and xorKey 61 give a delta of 56, so 'A' (65)
                        // becomes 'y' (121).
                        state.current = (char) (state.previous + ((byte) (value + addend) ^ xorKey));
                    } else {
                        short value = (short) (int) (encodedShorts[state.position--] ^ 0x51b4b7f013d74853L);
                        state.current = (char) (state.previous + ((short) (value + addend) ^ xorKey));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    next = state.index + 1;
                }
            }
            // The result is passed back through the first element of the caller's array.
            result[0] = builder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final JWECryptoParts encrypt(final JWEHeader header, final byte[] clearText) throws JOSEException {

        // Check algorithm
        JWEAlgorithm alg = header.getAlgorithm();
        // Only "dir" is accepted, because the AES key is used directly as the content encryption
        // key and no key is wrapped.
        if (!alg.equals(JWEAlgorithm.DIR)) {
            throw new JOSEException(AlgorithmSupportMessage.unsupportedJWEAlgorithm(alg, DirectCryptoProvider.SUPPORTED_ALGORITHMS));
        }

        // Check key
        EncryptionMethod enc = header.getEncryptionMethod();
        // cekBitLength is the key size the method needs, for example 256 bits for A128CBC_HS256 (a
        // MAC half and an encryption half) and 128 bits for A128GCM.
        if (enc.cekBitLength() != ByteUtils.safeBitLength(getKey().getEncoded())) {
            throw new KeyLengthException(enc.cekBitLength(), enc);
        }

        // Check key given for plain "dir"
        if (enc.cekBitLength() != ByteUtils.bitLength(getKey().getEncoded())) {
            StringBuilder builder = new StringBuilder();
            // Every argument to decodeString is built from a fixed constant combined with the
            // result of a platform call on an empty string or a zero input.
            int lengthSeed = (ViewConfiguration.getScrollBarSize() >> 8) - 16;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte xorKey = (byte) (61 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            short addend = (short) TextUtils.getOffsetAfter("", 0);
            int startIndex = 1325583189 - Color.green(0);
            int decodeArg = -378591414 + (ViewConfiguration.getTouchSlop() >> 8);
            Object[] decoded = new Object[1];
            decodeString(lengthSeed, xorKey, addend, startIndex, decodeArg, decoded);
            // The message is the decoded prefix, then the method, then the required size, for
            // example a prefix followed by "A128GCM must be 128 bits".
            String message = builder.append(((String) decoded[0]).intern()).append(enc).append(" must be ")
                    .append(enc.cekBitLength()).append(" bits").toString();
            throw new KeyLengthException(message);
        }

        // Apply compression
        byte[] plainText = DeflateHelper.applyCompression(header, clearText);

        // Compose the AAD bytes
        byte[] aad = AAD.compute(header);

        // IV derived from the seed byte
        byte[] iv = Crypto.getGcmIvStoA(this.ivSeed);

        // Encrypt with the JCA context
        AuthenticatedCipherText authCipherText = null;
        if (header.getEncryptionMethod().equals(EncryptionMethod.A128CBC_HS256)) {
            encryptStep = (encryptCounter + 43) % 128;
            // encryptAuthenticated splits the 256-bit key into a MAC half and an AES half,
            // encrypts with AES-CBC and tags the result with HMAC-SHA-256 over the AAD, IV and
            // ciphertext.
            authCipherText = AESCBC.encryptAuthenticated(
                    getKey(),
                    iv,
                    plainText,
                    aad,
                    getJCAContext().getContentEncryptionProvider(),
                    getJCAContext().getMACProvider());
            encryptStep = (encryptCounter + 17) % 128;
        } else if (header.getEncryptionMethod().equals(EncryptionMethod.A128GCM)) {
            try {
                // AESGCM.encrypt takes the IV in a Container, but the parts below encode the local
                // iv array.
                Container<byte[]> ivContainer = new Container<>(iv);
                authCipherText = AESGCM.encrypt(
                        getKey(),
                        ivContainer,
                        plainText,
                        aad,
                        getJCAContext().getContentEncryptionProvider());
            } catch (Exception e) {
                // fall back when AES/GCM fails
                authCipherText = LegacyAESGCM.encrypt(getKey(), iv, plainText, aad);
            }
        } else {
            // Any other method, such as A256GCM, is rejected here even when the key length check
            // above passed.
            throw new JOSEException(AlgorithmSupportMessage.unsupportedEncryptionMethod(header.getEncryptionMethod(), DirectCryptoProvider.SUPPORTED_ENCRYPTION_METHODS));
        }

        // The encrypted key part is null because direct encryption uses the shared key itself and
        // sends no wrapped key.
        JWECryptoParts parts = new JWECryptoParts(
                header,
                null,
                Base64URL.encode(iv),
                Base64URL.encode(authCipherText.getCipherText()),
                Base64URL.encode(authCipherText.getAuthenticationTag()));
        int step = encryptStep + 39;
        encryptCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return parts;
    }

    /**
     * The cast to T is erased and T is inferred as an unchecked type at the call site, so any
     * Throwable, checked or not, is thrown as it is. The RuntimeException return type is never
     * produced and only allows callers to write "throw sneakyThrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
