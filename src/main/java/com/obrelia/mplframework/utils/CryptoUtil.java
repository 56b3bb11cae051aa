/*
 * Wraps a String in a javax.crypto SealedObject and unwraps it again using one process-wide Triple
 * DES key and cipher. Both are created lazily, together, on first use. A string can only be
 * unsealed while that same key is still held in static memory, because the key is generated
 * randomly and never stored. Each failure is logged and turns into a null result rather than an
 * exception.
 */
package com.obrelia.mplframework.utils;

import com.obrelia.framework.logger.AppLog;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SealedObject;

public class CryptoUtil {

    private static final String SEALED_OBJ_ALGORITHM = "DESede";
    private static final String SEALED_OBJ_CIPHER_TRANSFORMATION = "DESede";
    /**
     * Key and cipher are set together by init(). Either accessor can trigger init(), which sets up
     * both.
     */
    private static Key key = null;
    private static Cipher cipher = null;

    /**
     * Serialises the string and encrypts it with the shared cipher, which init() left in encrypt
     * mode. On IllegalBlockSizeException or IOException, the error is logged and null is returned.
     */
    public static SealedObject getSealedObject(String sealedString) {
        SealedObject sealedObject = null;

        try {
            sealedObject = new SealedObject(sealedString, getSealedObjectCipher());
        } catch (IllegalBlockSizeException | IOException e) {
            AppLog.printLog("Exception", AppLog.getClassName(),
                    AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        return sealedObject;
    }

    private static Cipher getSealedObjectCipher() {
        if (cipher == null) init();
        return cipher;
    }

    private static Key getSealedObjectKey() {
        if (key == null) init();
        return key;
    }

    /**
     * SealedObject.getObject(Key) rebuilds a decrypting cipher from the key and the parameters
     * stored in the sealed object, so the shared encrypt-mode cipher is not touched here. Any of
     * the caught failures, including a wrong key, is logged and null is returned; a null argument
     * is not checked.
     */
    public static String getUnSealedObject(SealedObject sealedObject) {
        String object = null;

        try {
            object = (String) sealedObject.getObject(getSealedObjectKey());
        } catch (IOException | ClassNotFoundException | NoSuchAlgorithmException | InvalidKeyException e) {
            AppLog.printLog("Exception", AppLog.getClassName(),
                    AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }

        return object;
    }

    private static void init() {
        try {
            // A fresh random key is generated on each call, so init() must run only once per
            // process, or objects sealed earlier can no longer be opened.
            key = KeyGenerator.getInstance(SEALED_OBJ_ALGORITHM).generateKey();
            cipher = Cipher.getInstance(SEALED_OBJ_CIPHER_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
            AppLog.printLog("Exception", AppLog.getClassName(),
                    AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }
}
