/*
 * Runs a BiometricPrompt that unlocks a keystore cipher protecting an RSA private key kept in
 * preferences. The enrolment path (bioAuthEncryption) starts the prompt with an encryption cipher;
 * on success, processData creates an RSA key pair if none is stored, then saves the encrypted
 * private key and its IV in Base64. The unlock path (bioAuthDecryption) reads that IV back, and on
 * success decrypts the stored ciphertext into the plaintext preference. The
 * isBiometricAuthEnrolled flag, set by whichever path ran last, tells the shared success callback
 * which branch to take. Results go to the BiometricCallback taken from the activity.
 */
package com.obrelia.mplframework.utils

import android.content.DialogInterface
import android.content.Intent
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.R
import java.nio.charset.Charset
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import javax.crypto.Cipher

class FingerPrintUtil {

    private val TAG = "FingerPrintUtil"
    private var biometricCallback: BiometricCallback? = null
    /**
     * The same alias is passed for encryption, decryption and regeneration, so both flows refer to
     * one keystore entry.
     */
    private val secretKeyName = "SECRET_KEY_NAME"
    private lateinit var cryptographyManager: CryptographyManager
    private lateinit var biometricPrompt: BiometricPrompt

    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private lateinit var ciphertext: ByteArray
    private lateinit var initializationVector: ByteArray
    /**
     * Set to false by bioAuthEncryption and to true by bioAuthDecryption; read only by processData
     * once authentication succeeds.
     */
    private var isBiometricAuthEnrolled = false
    /**
     * Counts non-matching attempts across the singleton's life. It is never reset here and appears
     * only in the lockout log.
     */
    private var retry = 0

    // Sets up the prompt and starts either the key encryption or the key decryption flow
    fun biometricAuthentication(activity: FragmentActivity, isGenerateKeyPair: Boolean) {

        // Every call rebuilds the manager, prompt and prompt info, so the prompt is bound to the
        // activity passed now and not to one from an earlier call on the shared instance.
        cryptographyManager = CryptographyManagerKt.CryptographyManager()
        biometricPrompt = createBiometricPrompt(activity, successCallBack = { processData(it.cryptoObject) })
        promptInfo = createPromptInfo(activity)
        // If the activity does not implement the interface, any callback set earlier stays in
        // place.
        if (activity is BiometricCallback) {
            this.setBiometricCallback(activity as BiometricCallback)
        }
        if (isGenerateKeyPair) {
            bioAuthEncryption(activity)
        } else {
            bioAuthDecryption(activity)
        }
    }

    // Shows the prompt without a crypto object and reports success directly
    fun biometricAuthentication(activity: FragmentActivity) {

        cryptographyManager = CryptographyManagerKt.CryptographyManager()
        // No crypto object is involved, so success only notifies the callback and no key or
        // preference is touched.
        biometricPrompt = createBiometricPrompt(activity, successCallBack = {
            biometricCallback?.onFingerPrintSuccess()
        })
        promptInfo = createPromptInfo(activity)
        if (activity is BiometricCallback) {
            this.setBiometricCallback(activity as BiometricCallback)
        }
        biometricPrompt.authenticate(promptInfo)

    }

    private fun decryptData(cryptoObject: BiometricPrompt.CryptoObject?) {
        // The cipher must be the one bioAuthDecryption initialised with the stored IV. The
        // non-null assertion throws if the prompt returned no crypto object.
        ciphertext = Base64.decode(PreferenceUtil.instance()
                .getStringParam("fingerprint_encrypted_private_key", null), Base64.NO_WRAP)
        val plaintext = cryptographyManager.decryptData(ciphertext, cryptoObject?.cipher!!)
        // Writes the plaintext back under fingerprint_private_key, so a later generateKeyPair
        // finds it and does not replace it.
        PreferenceUtil.instance().saveStringParam("fingerprint_private_key",
                plaintext)
        biometricCallback?.onFingerPrintSuccess()
    }

    private fun encryptData(cryptoObject: BiometricPrompt.CryptoObject?) {
        val privateKey = PreferenceUtil.instance()
                .getStringParam("fingerprint_private_key", null)
        // With no stored key or no crypto object, nothing is written and the caller gets
        // onFingerPrintError.
        if (privateKey != null && cryptoObject != null) {

            val encryptedData = cryptographyManager.encryptData(privateKey, cryptoObject.cipher!!)
            ciphertext = encryptedData.ciphertext
            initializationVector = encryptedData.initializationVector
            // The ciphertext and the IV are kept under separate keys, because bioAuthDecryption
            // needs the IV before it can build the decryption cipher.
            PreferenceUtil.instance().saveStringParam("fingerprint_encrypted_private_key",
                    Base64.encodeToString(ciphertext, Base64.NO_WRAP))
            PreferenceUtil.instance().saveStringParam("fingerprint_encrypted_private_key_iv",
                    Base64.encodeToString(initializationVector, Base64.NO_WRAP))
            val ciphertextString = String(ciphertext, Charset.forName("UTF-8"))
            biometricCallback?.onFingerPrintSuccess()
        } else {
            biometricCallback?.onFingerPrintError()
        }
    }

    private fun processData(cryptoObject: BiometricPrompt.CryptoObject?) {
        // For example, on a first enrolment with no stored key, generateKeyPair saves a new
        // 2048-bit RSA private key, and encryptData then encrypts that same value.
        if (isBiometricAuthEnrolled) {
            decryptData(cryptoObject)
        } else {
            generateKeyPair()
            encryptData(cryptoObject)

        }
    }

    private fun bioAuthEncryption(activity: FragmentActivity) {
        var cipher: Cipher? = null
        // Set before the capability check so that a successful prompt is routed to the encryption
        // branch.
        isBiometricAuthEnrolled = false
        val biometricManager = BiometricManager.from(activity)
        // The prompt allows only BIOMETRIC_STRONG. A weak-only device gets the failure dialog;
        // with neither class available, nothing is shown and no callback fires.
        if (biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
            try {
                cipher =
                    cryptographyManager.getInitializedCipherForEncryption(secretKeyName)
                biometricPrompt.authenticate(
                    promptInfo,
                    BiometricPrompt.CryptoObject(cipher)
                )
            } catch (e: KeyPermanentlyInvalidatedException) {
                // The key was invalidated, for example after the enrolled biometrics changed. A
                // fresh key is made under the same alias for the next attempt, but this attempt
                // still ends in the failure dialog.
                cryptographyManager.regenerateSecretKey(secretKeyName)
                e.printStackTrace()
                bioAuthenticationFailureDialog(activity)
            } catch (e: Exception) {
                e.printStackTrace()
                bioAuthenticationFailureDialog(activity)
            }
        } else if (biometricManager.canAuthenticate(Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
            bioAuthenticationFailureDialog(activity)
        }
    }


    private fun bioAuthenticationFailureDialog(activity: FragmentActivity) {
        // The flag is cleared before the dialog appears, so it is off even if the user never taps
        // OK. onFingerPrintFailed fires only from the button.
        PreferenceUtil.instance().saveBooleanParam("TOUCH_ID_ENABLED", false)
        val listener = DialogInterface.OnClickListener { dialog, id ->
            dialog.dismiss()
            biometricCallback?.onFingerPrintFailed()
        }
        DialogUtils.showAlert(activity, "",
            `$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.biometric_failure_popup),
            `$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.global_ok_btn_txt),
            listener, null, null, R.style.alertDialogThemeCustom)
    }

    fun bioAuthDecryption(activity: FragmentActivity) {
        // Set before the capability check so that a successful prompt is routed to decryptData.
        isBiometricAuthEnrolled = true
        val biometricManager = BiometricManager.from(activity)

        if (biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
            try {
                // Any exception while reading the IV or initialising the cipher leads to the
                // failure dialog. Unlike the encryption path, the key is not regenerated here.
                val iv = Base64.decode(PreferenceUtil.instance().getStringParam("fingerprint_encrypted_private_key_iv", null), Base64.NO_WRAP)
                val cipher = cryptographyManager.getInitializedCipherForDecryption(secretKeyName, iv)
                biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
            } catch (e: Exception) {
                //show failure
                bioAuthenticationFailureDialog(activity)
            }
        } else if (biometricManager.canAuthenticate(Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
            bioAuthenticationFailureDialog(activity)
        }
    }

    private fun generateKeyPair() {
        var keyPair: KeyPair? = null
        val privateKey = PreferenceUtil.instance().getStringParam("fingerprint_private_key", null)
        // Creates a pair only when no private key is stored, so enrolling again re-encrypts the
        // existing key.
        if (privateKey.isNullOrEmpty()) {
            val generator: KeyPairGenerator
            generator = KeyPairGenerator.getInstance("RSA")
            generator.initialize(2048, SecureRandom())
            keyPair = generator!!.generateKeyPair()
            val modulusString = Base64.encodeToString(keyPair!!.getPublic().getEncoded(), Base64.NO_WRAP)
            PreferenceUtil.instance().saveStringParam("fingerprint_public_key", modulusString)
            // The private key's encoded form (PKCS#8 for a Java RSA key) is saved as Base64 next
            // to the public key.
            val privateKeyString = Base64.encodeToString(keyPair.private.encoded, Base64.NO_WRAP)
            PreferenceUtil.instance().saveStringParam("fingerprint_private_key", privateKeyString)
        }
    }

    fun setBiometricCallback(callback: BiometricCallback) {
        biometricCallback = callback
    }

    /**
     * Failed covers user cancel, the negative button and the failure dialog's OK. Error covers
     * missing encryption inputs. Password authentication covers lockout and no enrolled
     * biometrics.
     */
    interface BiometricCallback {
        fun onFingerPrintSuccess()
        fun onFingerPrintFailed()
        fun onFingerPrintError()
        fun onPasswordAuthentication()
    }

    private fun createBiometricPrompt(activity: FragmentActivity, successCallBack: (result: BiometricPrompt.AuthenticationResult) -> Unit): BiometricPrompt {
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int,
                                               errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)

                // When this check on the activity fails, the error is dropped without logging or
                // callbacks.
                if (Utility.isActivityNotFinishing(activity)) {
                    AppLog.printLog("onAuthenticationError() : ", AppLog.getClassName(), AppLog.getMethodName(),
                        AppLog.getLineNumber(), errorCode.toString() + " ::: " + errString)
                } else {
                    return
                }
                when (errorCode) {
                    BiometricPrompt.ERROR_CANCELED -> {
                        // A cancel from the system side is announced as a local broadcast rather
                        // than through BiometricCallback, so only receivers registered for this
                        // action react.
                        val intent = Intent("FINGERPRINT_ERROR_CANCELLED")
                        intent.putExtra("FINGERPRINT_PROMPT_SHOWN", true)
                        val status = LocalBroadcastManager.getInstance(activity)
                            .sendBroadcast(intent)
                        AppLog.printLog("broadcast sent", AppLog.getClassName(), AppLog.getMethodName(),
                            AppLog.getLineNumber(), " " + status)
                    }
                    // Both temporary and permanent lockout fall back to password. Error codes not
                    // listed in this when, such as a timeout, reach no callback.
                    BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                        if (biometricCallback != null) {
                            //failCallback
                            AppLog.printLog("failCallback", AppLog.getClassName(), AppLog.getMethodName(),
                                AppLog.getLineNumber(), retry.toString())
                            biometricCallback?.onPasswordAuthentication()
                        }
                    }

                    BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                        biometricCallback?.onFingerPrintFailed()
                    }

                    BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                        biometricCallback?.onPasswordAuthentication()
                    }

                }
            }

            override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // Runs whichever action the caller chose: either processing the crypto object or
                // reporting success directly.
                successCallBack.invoke(result)
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // Called for a biometric that does not match while the prompt stays open, so it is
                // only counted.
                retry++
            }
        }

        // The main executor delivers callbacks on the UI thread, where the dialogs and broadcasts
        // are issued.
        return BiometricPrompt(activity,
                ContextCompat.getMainExecutor(activity), callback)
    }

    /**
     * Negative button text is required because device credentials are not among the allowed
     * authenticators. Without confirmation, success is reported as soon as a biometric matches.
     */
    private fun createPromptInfo(activity: FragmentActivity): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(
                `$InternalALPlugin`.getStringNoDefaultValue(
                    activity,
                    R.string.fingerprint_text
                )
            )
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(Authenticators.BIOMETRIC_STRONG)
            .setNegativeButtonText(
                `$InternalALPlugin`.getStringNoDefaultValue(
                    activity,
                    R.string.global_cancel_btn_txt
                )
            )
            .build()

    companion object {
        private var instance: FingerPrintUtil? = null
        // Creates the shared instance on first call and returns it afterwards, so the callback,
        // flag and retry count are shared by all callers.
        fun getInstance(): FingerPrintUtil {
            if (instance == null) {
                instance = FingerPrintUtil()
            }
            return instance!!
        }
    }
}
