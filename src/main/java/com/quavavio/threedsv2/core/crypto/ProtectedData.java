/*
 * Keeps an RSA key pair in the Android key store under one alias and uses it to encrypt and
 * decrypt short strings. initialize must run first to open the store. hasProtectionKeys tells
 * callers whether generateProtectDataKeys still has to create the pair, and encrypt and decrypt
 * then fetch that entry on every call. Key generation signs a self-made certificate with an
 * algorithm whose name decodeText rebuilds at run time: a 16-round block loop over packed ints,
 * using unmasked words from encodedKeys and round helpers found by reflection and cached in a
 * shared map.
 */
package com.quavavio.threedsv2.core.crypto;

import com.cipher.core.BlockCipher;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.ClassLookup;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v1CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.bouncycastle.operator.bc.BcRSAContentSignerBuilder;

public final class ProtectedData {
    private static final String KEYSTORE_NAME = "mi_sdk";
    /**
     * Stays null until initialize succeeds, so every other public method depends on initialize
     * having been called first.
     */
    private static KeyStore keyStore;
    private static final Logger LOG = Logger.getLogger(ProtectedData.class);

    private static int[] encodedKeys;

    static {
        // Runs once when the class loads, so decodeText can always read the key words during key
        // generation.
        initKeys();
    }

    static void initKeys() {
        encodedKeys = new int[] { -834179667, -1044841823, 1480506004, 1514132241, 637913726, -68247692, 550366977, -1628864571, -2085267848, -1948670514, -2053473889, -811365337, 36794841, 402895354, 1722046947, 1316468951, -1050097246, 420513757};
    }

    public static void initialize() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A null parameter loads the store without a password. If loading fails, keyStore is
            // still assigned but unloaded, and later getEntry calls throw.
            keyStore.load(null);
        } catch (Exception e) {
            LOG.debug("keystore init failed", e);
        }
    }

    /**
     * Any failure counts as "no keys", including a null keyStore when initialize was skipped,
     * because the resulting NullPointerException is caught too.
     */
    public static boolean hasProtectionKeys() throws Exception {
        try {
            KeyStore.Entry entry = keyStore.getEntry(KEYSTORE_NAME, null);
            return entry != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static void generateProtectDataKeys() throws Exception {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
        keyPairGenerator.initialize(2048, DRBG.createSecureRandom());
        KeyPair keyPairGen = keyPairGenerator.generateKeyPair();

        X500Name name = new X500Name("CN=3DS2");
        // The serial is the current time in milliseconds, so certificates generated at different
        // moments get different serials.
        BigInteger serialNumber = BigInteger.valueOf(System.currentTimeMillis());
        // Starts the validity 100000 ms (100 seconds) in the past, so the certificate already
        // counts as valid when checked right after it is created.
        Date startDate = new Date(System.currentTimeMillis() - 100000);
        Calendar validityEndTime = Calendar.getInstance();
        validityEndTime.add(Calendar.YEAR, 10);
        Date expiryDate = new Date(validityEndTime.getTime().getTime());

        SubjectPublicKeyInfo subPubKeyInfo = SubjectPublicKeyInfo.getInstance(keyPairGen.getPublic().getEncoded());
        X509v1CertificateBuilder v1CertGen = new X509v1CertificateBuilder(name, serialNumber, startDate, expiryDate, name, subPubKeyInfo);

        DefaultSignatureAlgorithmIdentifierFinder algorithmIdentifierFinder = new DefaultSignatureAlgorithmIdentifierFinder();
        Object[] decoded = new Object[1];
        decodeText(23, new int[] { 120778827, 2019306258, 893944470, -295142471, -1912011597, 1407736021, 318694110, 274838676, -635867311, -1405701264, 20373525, 689503256 }, decoded);
        // The decoded text is used as a signature algorithm name, and the digest algorithm on the
        // next line is derived from that choice.
        AlgorithmIdentifier algId = algorithmIdentifierFinder.find(((String) decoded[0]).intern());

        AlgorithmIdentifier digAlgId = new DefaultDigestAlgorithmIdentifierFinder().find(algId);
        BcRSAContentSignerBuilder sigCertGen = new BcRSAContentSignerBuilder(algId, digAlgId);
        AsymmetricKeyParameter pk = PrivateKeyFactory.createKey(keyPairGen.getPrivate().getEncoded());

        // The certificate is signed with its own private key, so issuer and subject are both the
        // same name.
        ContentSigner sig = sigCertGen.build(pk);
        X509CertificateHolder holder = v1CertGen.build(sig);

        Certificate cert = new JcaX509CertificateConverter().getCertificate(holder);

        Certificate[] certchain = new Certificate[1];
        certchain[0] = cert;
        KeyStore.PrivateKeyEntry privateKeyEntry =
                new KeyStore.PrivateKeyEntry(keyPairGen.getPrivate(), certchain);

        // A null protection parameter stores the entry without a password and replaces any earlier
        // entry under the same alias.
        keyStore.setEntry(KEYSTORE_NAME, privateKeyEntry, null);
    }

    public static byte[] encrypt(String unencryptedString) throws Exception {
        KeyStore.Entry entry = keyStore.getEntry(KEYSTORE_NAME, null);
        // The public key is read from the stored certificate. If no entry exists, entry is null
        // and this line throws NullPointerException.
        RSAPublicKey publicKey = (RSAPublicKey) ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
        Cipher inCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        inCipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // With a 2048-bit key and PKCS#1 v1.5 padding, at most 256 - 11 = 245 UTF-8 bytes fit.
        // Longer input makes doFinal throw, and any accepted input becomes 256 bytes.
        byte[] encryptedBytes = inCipher.doFinal(unencryptedString.getBytes(StandardCharsets.UTF_8));
        return encryptedBytes;
    }

    public static String decrypt(byte[] encryptedBytes) throws Exception {
        KeyStore.Entry entry = keyStore.getEntry(KEYSTORE_NAME, null);
        Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        output.init(Cipher.DECRYPT_MODE, ((KeyStore.PrivateKeyEntry) entry).getPrivateKey());
        // Input that is not exactly 256 bytes, or whose padding does not check out, makes doFinal
        // throw instead of returning text.
        byte[] bytes = output.doFinal(encryptedBytes);
        String decrypted = new String(bytes, StandardCharsets.UTF_8);
        return decrypted;
    }

    // Decodes an encoded string block by block and stores the text in result[0].
    private static void decodeText(int length, int[] cipherText, Object[] result) {
        try {
            BlockCipher bc = new BlockCipher();
            char[] out1 = new char[4];
            // Each int holds two 16-bit chars, so for example 12 ints fill 24 chars, of which the
            // call with length 23 keeps 23.
            char[] plainText = new char[cipherText.length * 2];
            int[] keyVector = encodedKeys;
            if (keyVector != null) {
                int n = keyVector.length;
                int[] part = new int[n];
                for (int ni = 0; ni < n; ni++) {
                    part[ni] = unmaskKeyWord(keyVector[ni]);
                }
                keyVector = part;
            }

            // Gets its own array, so whatever the loop does to s1 leaves encodedKeys unchanged.
            int[] s1 = new int[keyVector.length];
            keyVector = encodedKeys;
            if (keyVector != null) {
                int n = keyVector.length;
                int[] part = new int[n];
                for (int ni = 0; ni < n; ni++) {
                    part[ni] = unmaskKeyWord(keyVector[ni]);
                }
                keyVector = part;
            }
            System.arraycopy(keyVector, 0, s1, 0, s1.length);

            // The index is advanced by advanceBlock at the end of each block.
            bc.index = 0;
            // Each block reads ints index and index + 1, so cipherText must have an even length or
            // the second read runs past the end.
            while (bc.index < cipherText.length) {
                out1[0] = (char) (cipherText[bc.index] >> 16);
                out1[1] = (char) cipherText[bc.index];
                out1[2] = (char) (cipherText[bc.index + 1] >> 16);
                out1[3] = (char) cipherText[bc.index + 1];

                // Rebuilding the high and low halves gives back exactly the int at index, with the
                // same value the two casts came from.
                bc.left = (out1[0] << 16) + out1[1];
                bc.right = (out1[2] << 16) + out1[3];

                BlockCipher.expandKey(s1);

                for (int i = 0; i < 16; i++) {
                    // Each of the 16 rounds uses one key word, s1[0] to s1[15], which leaves
                    // s1[16] and s1[17] for the final step.
                    int rf = BlockCipher.round(bc.left ^= s1[i]);
                    int mixed = mixRound(bc, rf);
                    bc.left = bc.right;
                    bc.right = mixed;
                }

                // Final swap of the halves with the last two subkeys.
                int left = bc.left;
                int right = bc.right;
                bc.right = left ^ s1[16];
                bc.left = right ^ s1[17];

                out1[0] = (char) (bc.left >>> 16);
                out1[1] = (char) bc.left;
                out1[2] = (char) (bc.right >>> 16);
                out1[3] = (char) bc.right;

                BlockCipher.expandKey(s1);

                // The ints at index and index + 1 map to chars 2 * index through 2 * index + 3, so
                // the output keeps the input's order.
                plainText[2 * bc.index] = out1[0];
                plainText[2 * bc.index + 1] = out1[1];
                plainText[2 * bc.index + 2] = out1[2];
                plainText[2 * bc.index + 3] = out1[3];

                advanceBlock(bc);
            }
            // Drops the trailing chars of the last block that are past the requested length.
            result[0] = new String(plainText, 0, length);
        } catch (Throwable t) {
            // Any failure is rethrown unchanged, so decodeText needs no throws clause even for
            // checked exceptions.
            throw rethrow(t);
        }
    }

    // Unmasks one key word through a dynamically loaded helper.
    private static int unmaskKeyWord(int word) throws Throwable {
        try {
            // Each Method is looked up once, stored under a fixed int key, and reused on later
            // calls.
            Map<Integer, Object> cache = ClassLookup.methodCache;
            Object method = cache.get(24195105);
            if (method == null) {
                method = ((Class<?>) ClassLookup.loadClass(62, 277, (char) 0)).getMethod("n", int.class);
                cache.put(24195105, method);
            }
            return (Integer) ((Method) method).invoke(null, word);
        } catch (Throwable e) {
            // Reflection wraps a helper's own failure in InvocationTargetException, so the cause
            // is thrown to surface the original error.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Combines the round value with the cipher state through a dynamically loaded helper.
    private static int mixRound(BlockCipher state, int roundValue) throws Throwable {
        try {
            Map<Integer, Object> cache = ClassLookup.methodCache;
            Object method = cache.get(296820946);
            if (method == null) {
                method = ((Class<?>) ClassLookup.loadClass(61, 216, (char) 0))
                        .getMethod("l", Object.class, int.class, Object.class, Object.class);
                cache.put(296820946, method);
            }
            // The same state object fills all three Object parameters of the helper.
            return (Integer) ((Method) method).invoke(null, state, roundValue, state, state);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Moves the cipher state on to the next block through a dynamically loaded helper.
    private static void advanceBlock(BlockCipher state) throws Throwable {
        try {
            Map<Integer, Object> cache = ClassLookup.methodCache;
            Object method = cache.get(-1016079802);
            if (method == null) {
                method = ((Class<?>) ClassLookup.loadClass(61, 216, (char) 0))
                        .getMethod("o", Object.class, Object.class);
                cache.put(-1016079802, method);
            }
            ((Method) method).invoke(null, state, state);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

}
