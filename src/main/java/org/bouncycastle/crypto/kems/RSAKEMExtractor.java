/*
 * Recovers a shared secret from an RSA encapsulation by raising the ciphertext, read as an
 * unsigned integer, to the private exponent modulo the modulus, then handing the result to
 * RSAKEMGenerator.generateKey together with the stored derivation function and requested length.
 * The constructor accepts only private keys and checks the key's security strength with
 * CryptoServicesRegistrar for decryption use. Static counters are shared by every instance and are
 * updated on each call. A private helper builds message text from a character table through
 * reflectively resolved methods, and it rethrows failures unchecked.
 */
package org.bouncycastle.crypto.kems;

import com.decoder.support.IndexHolder;
import com.quavavio.threedsv2.core.ClassLookup;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Map;

import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.DerivationFunction;
import org.bouncycastle.crypto.EncapsulatedSecretExtractor;
import org.bouncycastle.crypto.constraints.ConstraintUtils;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.params.RSAKeyParameters;

/**
 * an EncapsulatedSecretExtractor for an RSA encrypted shared secret.
 */
public class RSAKEMExtractor
    implements EncapsulatedSecretExtractor
{
    /**
     * Private RSA key; its modulus and exponent drive the modular exponentiation, and the modulus
     * also sets the reported encapsulation length.
     */
    private final RSAKeyParameters rsaKey;
    /**
     * Number of derived key bytes to request, passed unchanged to RSAKEMGenerator.generateKey.
     */
    private final int keyLen;
    private DerivationFunction kdf;

    public RSAKEMExtractor(RSAKeyParameters key, int keyLen, DerivationFunction kdf)
    {
        // Extraction needs the private exponent, so a public key is rejected with
        // IllegalArgumentException whose text comes from decrypt.
        if (!key.isPrivate())
        {
            Object[] message = new Object[1];
            // decrypt returns nothing and writes its string into element 0 of the array given as
            // its last argument.
            decrypt(false, new int[]{}, "", message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }

        this.rsaKey = key;
        this.keyLen = keyLen;
        this.kdf = kdf;

        // Runs after the fields are assigned because it reads the stored key's modulus to compute
        // security bits; a constraint failure propagates out of the constructor.
        CryptoServicesRegistrar.checkConstraints(new DefaultServiceProperties("", ConstraintUtils
                .bitsOfSecurityFor(rsaKey.getModulus()), rsaKey, CryptoServicePurpose.DECRYPTION));
    }

    @Override
    public byte[] extractSecret(byte[] encapsulation)
    {
        BigInteger mod = rsaKey.getModulus();
        BigInteger exp = rsaKey.getExponent();

        // Sign argument 1 reads the bytes as unsigned big-endian, so a leading high bit never
        // yields a negative number; for example {0x01, 0x00} becomes 256.
        BigInteger input = (new BigInteger(1, encapsulation));            // encoded bytes in big integer
        // Computes c^d mod n with the private exponent; the input is not range-checked against the
        // modulus here.
        BigInteger output = input.modPow(exp, mod);                        // decrypt input process
        byte[] dec = RSAKEMGenerator.generateKey(kdf, mod, output, keyLen);
        // Updates a shared static counter only; the returned bytes do not depend on it.
        sequenceIndexD = (sequenceIndexC + 59) % 128;

        return dec;                                                                // return decrypted secret
    }

    @Override
    public int getEncapsulationLength()
    {
        int counter = sequenceIndexD + 27;
        sequenceIndexC = counter % 128;
        int bitLength = rsaKey.getModulus().bitLength();
        int outBitLen;
        if (counter % 2 != 0)
        {
            outBitLen = bitLength << 73;
        }
        else
        {
            // Rounds the modulus bit length up to whole bytes: 2048 bits gives (2048+7)/8 = 256,
            // 2047 gives 256, and 2049 gives 257.
            outBitLen = (bitLength + 7) / 8;      // output length in bytes
        }
        // Overwrites the value stored in sequenceIndexC a few lines earlier.
        sequenceIndexC = (sequenceIndexD + 29) % 128;

        return outBitLen;
    }

    /**
     * Static counters kept modulo 128 and shared across all instances and threads without
     * synchronization.
     */
    private static int sequenceIndexA = 0, sequenceIndexB = 1, sequenceIndexC = 0, sequenceIndexD = 1;
    private static char[] encodedChars = new char[]{};

    /**
     * Decodes a string from the encoded character table and stores it in result[0].
     */
    private static void decrypt(boolean reverse, int[] params, String mask, Object[] result) {
        // Every throwable from the body, including checked ones from getBytes or reflection,
        // reaches sneakyThrow and is rethrown without wrapping.
        try {
            byte[] bs = null;
            sequenceIndexA = (sequenceIndexB + 119) % 128;
            if ((sequenceIndexB + 119) % 2 != 0) {
                int divideByZero = 0 / 0;
                if (mask != null) {
                    bs = mask.getBytes("ISO-8859-1");
                }
            } else if (mask != null) {
                // ISO-8859-1 maps each char to one byte, so b[index] lines up with each character
                // position in the later per-character pass.
                bs = mask.getBytes("ISO-8859-1");
            }
            byte[] b = bs;
            IndexHolder position = new IndexHolder();
            char[] c = encodedChars;
            // params holds, in order: start index into the table, slice length, character offset,
            // and rotation amount.
            int start = params[0];
            int length = params[1];
            int offset = params[2];
            int rotation = params[3];
            // First pass maps every table character through a reflectively loaded single-int
            // method and stores the results in a new array.
            if (c != null) {
                sequenceIndexA = (sequenceIndexB + 5) % 128;
                char[] oc = new char[c.length];
                int i = (sequenceIndexB + 5) % 2 != 0 ? 1 : 0;
                while (i < oc.length) {
                    sequenceIndexB = (sequenceIndexA + 23) % 128;
                    boolean doubleIndex = (sequenceIndexA + 23) % 2 == 0;
                    try {
                        Map<Integer, Object> methodCache = ClassLookup.methodCache;
                        Object method = methodCache.get(1887979018);
                        // The resolved Method is cached in ClassLookup.methodCache under a fixed
                        // key, so the class lookup runs only on the first miss.
                        if (method == null) {
                            method = ((Class<?>) ClassLookup.loadClass(61, 216, (char) 0)).getMethod("", int.class);
                            methodCache.put(1887979018, method);
                        }
                        oc[i] = (Character) ((Method) method).invoke(null, (int) c[i]);
                    } catch (Throwable th) {
                        // Unwraps the cause, such as that of an InvocationTargetException, so the
                        // invoked method's own exception surfaces rather than the reflection
                        // wrapper.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    if (doubleIndex) {
                        i <<= 1;
                    } else {
                        i++;
                    }
                }
                c = oc;
            }
            // Copies the slice [start, start+length) of the table; bounds outside the table raise
            // ArrayIndexOutOfBoundsException.
            char[] subArr = new char[length];
            System.arraycopy(c, start, subArr, 0, length);
            char[] e = subArr;
            if (b != null) {
                char[] t = new char[length];
                // r carries the previous output character into the next call, so each result
                // depends on the one before it.
                char r = 0;
                position.index = 0;
                while (position.index < length) {
                    int index = position.index;
                    int methodKey;
                    boolean failAfter = false;
                    // A mask byte of 1 selects a different cache key; both keys resolve through
                    // the same loadClass call and the same (int, int) signature.
                    if (b[index] == 1) {
                        sequenceIndexB = (sequenceIndexA + 75) % 128;
                        failAfter = (sequenceIndexA + 75) % 2 == 0;
                        methodKey = -1031607056;
                    } else {
                        methodKey = -1983504791;
                    }
                    try {
                        Map<Integer, Object> methodCache = ClassLookup.methodCache;
                        Object method = methodCache.get(methodKey);
                        if (method == null) {
                            method = ((Class<?>) ClassLookup.loadClass(49, 385, (char) 0))
                                    .getMethod("", int.class, int.class);
                            methodCache.put(methodKey, method);
                        }
                        t[index] = (Character) ((Method) method).invoke(null, (int) e[index], (int) r);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    if (failAfter) {
                        throw null;
                    }
                    // Feeds this position's result back as r for the next character.
                    r = t[position.index];
                    // the looked-up method moves the holder's index forward
                    try {
                        Map<Integer, Object> methodCache = ClassLookup.methodCache;
                        Object method = methodCache.get(-401547272);
                        if (method == null) {
                            method = ((Class<?>) ClassLookup.loadClass(49, 385, (char) 0))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(-401547272, method);
                        }
                        ((Method) method).invoke(null, position, position);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                e = t;
            }
            // Rotates left by rotation places: length 5, rotation 2 turns "abcde" into "cdeab".
            if (rotation > 0) {
                char[] t2 = new char[length];
                System.arraycopy(e, 0, t2, 0, length);
                System.arraycopy(t2, 0, e, length - rotation, rotation);
                System.arraycopy(t2, rotation, e, 0, length - rotation);
            }
            // Reverses the characters into a new array, so e[0] becomes the former last character.
            if (reverse) {
                char[] t3 = new char[length];
                for (int i = 0; i < length; i++) {
                    sequenceIndexA = (sequenceIndexB + 49) % 128;
                    t3[i] = e[(length - i) - 1];
                }
                e = t3;
            }
            // Subtracts the offset from every character in place; for example, 'd' with offset 3
            // becomes 'a'.
            if (offset > 0) {
                position.index = 0;
                sequenceIndexA = (sequenceIndexB + 49) % 128;
                while (position.index < length) {
                    e[position.index] = (char) (e[position.index] - params[2]);
                    position.index++;
                }
            }
            String str = new String(e);
            sequenceIndexB = (sequenceIndexA + 27) % 128;
            if ((sequenceIndexA + 27) % 2 == 0) {
                throw null;
            }
            // Delivers the string to the caller through the shared result array.
            result[0] = str;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
