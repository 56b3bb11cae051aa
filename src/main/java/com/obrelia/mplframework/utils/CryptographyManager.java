/*
 * Declares a cipher workflow around named keys. A cipher initialised for encryption turns text
 * into EncryptedData. Decryption later uses a cipher initialised from the same key name plus the
 * initialization vector that encryption produced.
 */
package com.obrelia.mplframework.utils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public interface CryptographyManager {

    /**
     * Callers must handle each declared checked exception, which together cover key store loading,
     * key recovery and cipher setup failures.
     */
    Cipher getInitializedCipherForEncryption(String keyName) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, NoSuchPaddingException;

    /**
     * The vector passed here must be the one that went with the ciphertext; a different one will
     * not recover the original plaintext.
     */
    Cipher getInitializedCipherForDecryption(String keyName, byte[] initializationVector) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, NoSuchPaddingException;

    /**
     * The Cipher created with [getInitializedCipherForEncryption] is used here
     */
    EncryptedData encryptData(String plaintext, Cipher cipher);

    /**
     * The Cipher created with [getInitializedCipherForDecryption] is used here
     */
    String decryptData(byte[] ciphertext, Cipher cipher);

    Cipher regenerateSecretKey(String keyName);
}
