/*
 * Detects changes to the enrolled fingerprints in two ways. Construction, normally through
 * getInstance, gets the Android Key Store, an AES key generator and an AES/CBC/NoPadding cipher.
 * setSecretKeyValue then either creates DEFAULT_KEY_NAME, which needs user authentication and is
 * invalidated by new biometric enrollment, or restores a saved copy from the KEY_PREF preferences.
 * fingerPrintUpdateChecker probes that key with the cipher and treats
 * KeyPermanentlyInvalidatedException as a change, recreating the key. Each of its handled paths
 * then calls getFingerprintInfo, which compares the enrolled fingerprint count with the count
 * saved last time.
 */
package com.obrelia.mplframework.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;

import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import static com.obrelia.framework.logger.AppLog.getClassName;
import static com.obrelia.framework.logger.AppLog.getLineNumber;
import static com.obrelia.framework.logger.AppLog.getMethodName;

public class FingerPrintUpdateListener {
    private static final String KEY_PREF = "KEY_PREF";
    private static final String FINGERPRINT_KEY = "FINGERPRINT_KEY";
    private static final String DEFAULT_KEY_NAME = "DEFAULT_KEY_NAME";
    private KeyStore mKeyStore;
    private KeyGenerator mKeyGenerator;
    Cipher defaultCipher;
    /**
     * Only one instance is cached, built with the Context of the first getInstance call; contexts
     * passed to later calls are ignored.
     */
    private static FingerPrintUpdateListener fingerPrintUpdateListener;
    /**
     * Set by fingerPrintUpdateChecker and getFingerprintInfo, read by callers through
     * isFingerPrintChanged.
     */
    private boolean isFingerPrintChanged;
    private SecretKey mSecretKey;


    public FingerPrintUpdateListener(Context context) {
        initKeystoreParams(context);
    }

    public static FingerPrintUpdateListener getInstance(Context context) {
        if (fingerPrintUpdateListener == null) {
            fingerPrintUpdateListener = new FingerPrintUpdateListener(context);
        }
        return fingerPrintUpdateListener;
    }


    /**
     * Creates a symmetric key in the Android Key Store which can be used to encrypt/decrypt
     */
    public synchronized void createKey(final String keyName, boolean invalidatedByBiometricEnrollment, Context context) {
        try {
            // If the key store could not be obtained, no key is created and nothing is stored.
            if (mKeyStore != null) {
                mKeyStore.load(null);
                //Set Purpose for encryption
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE);

                // Passing true means that enrolling a new fingerprint permanently invalidates the
                // key, which is the event fingerPrintUpdateChecker detects.
                builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);

                //Initialize KeyGenerator
                if (mKeyGenerator != null) {
                    //Set the all the properties and build spec
                    mKeyGenerator.init(builder.build());
                    //Generate key spec
                    mSecretKey = mKeyGenerator.generateKey();
                }

                // The key is serialized with GsonUtil and saved under FINGERPRINT_KEY; if the
                // generator is null, whatever mSecretKey already held is saved instead.
                setSecretKey(GsonUtil.toJson(mSecretKey), context);
            }
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException e) {
            AppLog.printLog("Fingerprint Exception", getClassName(), getMethodName(), getLineNumber(), e);
        } catch (Exception ex) {
            AppLog.printLog("Fingerprint Exception", getClassName(), getMethodName(), getLineNumber(), ex.getMessage());
        }
    }

    /**
     * Each of the three lookups is caught on its own, so one failure leaves only that field null
     * while the others still initialize.
     */
    private void initKeystoreParams(Context context) {
        AppLog.printLog("initKeystoreParams", getClassName(), getMethodName(), getLineNumber(), "called");
        try {
            //Get the instance of the Android Key Store
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            AppLog.printLog("Failed to get an instance of KeyStore", getClassName(), getMethodName(), getLineNumber(), e);
        }

        try {
            //Get the instance of Android key generator from Android Key Store
            mKeyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            AppLog.printLog("Failed to get an instance of KeyGenerator", getClassName(), getMethodName(), getLineNumber(), e);
        }

        try {
            //Get the cipher for encryption/decryption
            defaultCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_NONE);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            AppLog.printLog("Failed to get an instance of Cipher", getClassName(), getMethodName(), getLineNumber(), e);
        }

        // This runs last because createKey needs mKeyStore and mKeyGenerator already set.
        setSecretKeyValue(context);

    }

    /**
     * Checks whether the key is invalidated or not.
     * If the key is invalidated then it is re-created.
     */
    public synchronized void fingerPrintUpdateChecker(Context context) {
        AppLog.printLog("fingerPrintUpdateChecker", getClassName(), getMethodName(), getLineNumber(), "called");
        // Initializing the cipher for encryption is the probe: if new enrollment invalidated the
        // key, the Key Store throws KeyPermanentlyInvalidatedException from that init.
        try {
            //Load the key from key store
            mKeyStore.load(null);
            // getKey returns null when no entry exists under DEFAULT_KEY_NAME.
            SecretKey SecretKey = (SecretKey) mKeyStore.getKey(DEFAULT_KEY_NAME, null);
            AppLog.printLog("secretKey fingerPrintUpdateChecker", getClassName(), getMethodName(), getLineNumber(), String.valueOf(SecretKey));
            if (!TextUtils.isEmpty(String.valueOf(SecretKey))) {
                //Initializing the cipher for encryption
                if (defaultCipher != null)
                    defaultCipher.init(Cipher.ENCRYPT_MODE, SecretKey);
            }
            // fingerprint not changed
            isFingerPrintChanged = false;
            getFingerprintInfo(context);
        } catch (KeyPermanentlyInvalidatedException e) {
            try {
                //if fingerprint changed, then invalidate the key and recreate it.
                mKeyStore.deleteEntry(DEFAULT_KEY_NAME);
                // The saved copy is cleared before createKey saves the new key's JSON in its
                // place.
                setSecretKey(null,context);
                createKey(DEFAULT_KEY_NAME, true, context);
            } catch (KeyStoreException e1) {
                AppLog.printLog("Exception", getClassName(), getMethodName(), getLineNumber(), e1);
            }
            // Set after the key is recreated; getFingerprintInfo can only set the flag to true,
            // never back to false.
            isFingerPrintChanged = true;
            getFingerprintInfo(context);
            AppLog.printLog("Exception", getClassName(), getMethodName(), getLineNumber(), e);
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            //if encrypt fails, then fingerprint is not changed.
            isFingerPrintChanged = false;
            // Even after these failures the fingerprint count comparison still runs and can still
            // set the flag to true.
            getFingerprintInfo(context);
            AppLog.printLog("Exception", getClassName(), getMethodName(), getLineNumber(), e);
        } catch (Exception ex) {
            // This catch skips getFingerprintInfo, so the flag keeps its earlier value and the
            // saved count is not updated.
            AppLog.printLog("Exception", getClassName(), getMethodName(), getLineNumber(), ex.getMessage());
        }

    }

    /**
     * Returns null when no key has been saved yet.
     */
    private String getSecretKey(Context context){
        SharedPreferences prefs = context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE);
        return (prefs != null) ? prefs.getString(FINGERPRINT_KEY, null) : null;
    }

    private void setSecretKey(String secretKey, Context context) {
        SharedPreferences.Editor prefsPrivateEditor = context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE).edit();
        prefsPrivateEditor.putString(FINGERPRINT_KEY, secretKey);
        // apply writes to disk in the background, but the in-memory preference value changes at
        // once.
        prefsPrivateEditor.apply();
    }

    public boolean isFingerPrintChanged() {
        return isFingerPrintChanged;
    }

    public void setFingerPrintChanged(boolean fingerPrintChanged) {
        isFingerPrintChanged = fingerPrintChanged;
    }

    public void setSecretKeyValue(Context context){
        String secretKey = getSecretKey(context);
        // A missing or empty saved value leads to a fresh key being created and saved.
        if(secretKey == null || TextUtils.isEmpty(secretKey)){
                AppLog.printLog("createKey", getClassName(), getMethodName(), getLineNumber(), "called");
                createKey(DEFAULT_KEY_NAME,true, context);
            }else if(!secretKey.equalsIgnoreCase("null")){
                AppLog.printLog("secret key", getClassName(), getMethodName(), getLineNumber(), "restored");
                mSecretKey = GsonUtil.fromJson(secretKey, SecretKey.class);
            }
    }

    private void getFingerprintInfo(Context context) {
        try {
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager == null) {
                return;
            }

            // The enrolled list is fetched by reflection; if the method is missing,
            // NoSuchMethodException is logged by the first catch.
            Method method = FingerprintManager.class.getDeclaredMethod("getEnrolledFingerprints");
            if (method == null) {
                return;
            }
            Object fingerPrints = method.invoke(fingerprintManager);
            if (fingerPrints == null) {
                return;
            }
            // -1 means no count has been saved, as on a first run; then nothing is compared and
            // only the current count is saved.
            int prev_no_of_fingerprints = PreferenceUtil.instance().getIntParam("NO_OF_FINGERPRINTS");

            if (prev_no_of_fingerprints != -1) {
                // Example: saved 2, now 3 sets the change flag and asks for the biometric prompt;
                // saved 2, now 2 clears that request and leaves the change flag unchanged.
                if (prev_no_of_fingerprints != ((List) fingerPrints).size()) {
                    isFingerPrintChanged = true;
                    FirstFuelApplication.getInstance().setmShowBiometricToBeShown(true);
                } else {
                    FirstFuelApplication.getInstance().setmShowBiometricToBeShown(false);
                }
            }
            // The current count is saved on every run that gets this far, so the next run compares
            // against it.
            PreferenceUtil.instance().saveIntParam("NO_OF_FINGERPRINTS", ((List) fingerPrints).size());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            AppLog.printLog("Exception", getClassName(), getMethodName(), getLineNumber(), e);
        } catch (Exception exp){
            AppLog.printLog("Exception", getClassName(), getMethodName(), getLineNumber(), exp.getMessage());
        }
    }

}
