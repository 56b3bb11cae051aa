package com.obrelia.mplframework.utils;

import android.util.Base64;

import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.exception.DataEncryptionException;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * This class is for managing encryption keys. It generates an RSA key pair, stores the keys in shared
 * preferences and uses them to encrypt and decrypt data.
 */

public class RSAKeyManager {

    private static RSAKeyManager instance;

    /**
     * Set only by generateKeyPair; decryption reads the stored key from preferences instead of
     * this field.
     */
    KeyPair keyPair;

    /**
     * Both encrypt and decrypt must use this same transformation, or decryption fails with a
     * padding error.
     */
    private final String RSA_PADDING_ALGORITHM = "RSA/None/OAEPWithSHA512AndMGF1Padding";

    /**
     * Default constructor
     */
    private RSAKeyManager() {

    }

    /**
     * Return instance of this class.
     *
     * @return RSAKeyManager
     */
    public static RSAKeyManager getInstance() {
        // Lazy creation is not synchronized, so two threads calling first at the same time can
        // each build an instance.
        if (null == instance) {
            instance = new RSAKeyManager();
        }
        return instance;
    }

    /**
     * Decode the received base64 encoded string and decrypt it
     * @param encodedText base64 encoded cipher text
     * @return decrypted text
     * @throws DataEncryptionException if decryption fails
     */
    public String decodeAndDecrypt(String encodedText) throws DataEncryptionException {

        // Retrieve card unmasking key
        String cardUnmaskingKey = PreferenceUtil.instance().getStringParam("card_unmasking_key");
        // The stored private key is used, so generateKeyPair must have run before, including in an
        // earlier session.
        byte[] decodedText = Base64.decode(encodedText, Base64.NO_WRAP);
        byte[] decryptedBytes;
        try {
            // Perform Decryption
            decryptedBytes = decrypt(stringToPrivateKey(cardUnmaskingKey), decodedText);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
            // Only the message and cause are kept, and the original exception is not wrapped, so
            // its own stack trace is lost.
            throw new DataEncryptionException(e.getMessage(), e.getCause());
        }

        // Return decrypted String
        return new String(decryptedBytes);
    }

    /**
     * Perform actual decryption using cypher
     * @param privateKey key used for decryption
     * @param message encrypted bytes
     * @return decrypted bytes
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public byte[] decrypt(PrivateKey privateKey, byte[] message) throws NoSuchPaddingException, InvalidKeyException,
            NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(RSA_PADDING_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(message);
    }

    /**
     * Perform actual encryption using cypher
     * @param publicKey key used for encryption
     * @param message plain bytes
     * @return encrypted bytes
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public byte[] encrypt(PublicKey publicKey, byte[] message) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(RSA_PADDING_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(message);
    }

    /**
     * Generate the key pair
     *
     * @throws NoSuchAlgorithmException
     */
    public void generateKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        // 2048-bit keys with OAEP SHA-512 allow at most 256 - 2*64 - 2 = 126 plaintext bytes per
        // encrypt call.
        kpg.initialize(2048, new SecureRandom());
        // Regenerating overwrites both stored keys, so data encrypted under the old public key can
        // no longer be decrypted.
        this.keyPair = kpg.generateKeyPair();

        // Save the generated keys as string
        PreferenceUtil.instance().saveStringParam("card_masking_key", Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP));
        // Public key is stored X.509-encoded, private key PKCS#8-encoded, each as unwrapped
        // Base64.
        PreferenceUtil.instance().saveStringParam("card_unmasking_key", Base64.encodeToString(keyPair.getPrivate().getEncoded(), Base64.NO_WRAP));
    }

    public PrivateKey stringToPrivateKey(String key) {
        // Returns null when the key is missing or malformed; the failure is only logged, and the
        // null then surfaces as an error in cipher init.
        PrivateKey pub = null;
        try {
            byte[] decode = Base64.decode(key, Base64.NO_WRAP);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            pub = kf.generatePrivate(new PKCS8EncodedKeySpec(decode));
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(),
                    AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        return pub;

    }
}
