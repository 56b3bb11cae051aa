/*
 * Runs PIN and biometric authentication for the PIN entry screen: it starts repository calls for
 * enrollment, PIN checks, session checks, challenge retrieval, biometric authorization and logout,
 * and publishes each outcome through LiveData. Every API method launches a coroutine in a new
 * scope that shares one exception handler. A successful response with a body is posted to a
 * success LiveData, any other response goes to its paired error LiveData, and a thrown exception
 * becomes a message in apiCallFailureResponse. PINs are encoded with the application's enrollment
 * key before sending. For biometrics, an RSA private key read from preferences signs or decrypts
 * challenges, while the logout and dialog helpers reset stored and in-memory state and route the
 * activity onward.
 */
package com.obrelia.mplframework.features.pinauth.viewmodel

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.activity.MplLoginActivity
import com.obrelia.mplframework.base.BaseViewModel
import com.obrelia.mplframework.exception.DataEncryptionException
import com.obrelia.mplframework.features.pinauth.data.repository.MplPinEntryApiRepository
import com.obrelia.mplframework.features.pinauth.model.AddPinEnrollmentResponse
import com.obrelia.mplframework.features.pinauth.model.AuthorizeSessionResponse
import com.obrelia.mplframework.features.pinauth.model.CommonResponse
import com.obrelia.mplframework.features.pinauth.model.EnrollmentType
import com.obrelia.mplframework.features.pinauth.model.GetChallengeResponse
import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse
import com.obrelia.mplframework.features.pinauth.model.SessionTimeoutResponse
import com.obrelia.mplframework.features.pinauth.view.MplPinEntryActivity
import com.obrelia.mplframework.utils.DialogUtils
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.Utility
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import retrofit2.Response

class MplPinEntryViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each API call has a success LiveData and an error LiveData of the same Response type, and
     * the public getters return the mutable objects themselves, so observers see every postValue
     * made by the coroutines.
     */
    private val _verifyPinResponse = MutableLiveData<Response<CommonResponse>>()
    private val _verifyPinErrorResponse = MutableLiveData<Response<CommonResponse>>()
    val verifyPinResponse: MutableLiveData<Response<CommonResponse>>
        get() = _verifyPinResponse
    val verifyPinErrorResponse: MutableLiveData<Response<CommonResponse>>
        get() = _verifyPinErrorResponse

    private val _addProvisionResponse = MutableLiveData<Response<GiroPayCommonResponse>>()
    private val _addProvisionErrorResponse = MutableLiveData<Response<GiroPayCommonResponse>>()
    val addProvisionResponse: MutableLiveData<Response<GiroPayCommonResponse>>
        get() = _addProvisionResponse
    val addProvisionErrorResponse: MutableLiveData<Response<GiroPayCommonResponse>>
        get() = _addProvisionErrorResponse

    private val _addPinEnrollmentResponse = MutableLiveData<Response<AddPinEnrollmentResponse>>()
    private val _addPinEnrollmentErrorResponse =
        MutableLiveData<Response<AddPinEnrollmentResponse>>()
    val addPinEnrollmentResponse: MutableLiveData<Response<AddPinEnrollmentResponse>>
        get() = _addPinEnrollmentResponse
    val addPinEnrollmentErrorResponse: MutableLiveData<Response<AddPinEnrollmentResponse>>
        get() = _addPinEnrollmentErrorResponse

    /**
     * Biometric enrollment uses the AddPinEnrollmentResponse type but has its own pair, so its
     * results never reach the PIN enrollment observers.
     */
    private val _addBioEnrollmentResponse = MutableLiveData<Response<AddPinEnrollmentResponse>>()
    private val _addBioEnrollmentErrorResponse =
        MutableLiveData<Response<AddPinEnrollmentResponse>>()
    val addBioEnrollmentResponse: MutableLiveData<Response<AddPinEnrollmentResponse>>
        get() = _addBioEnrollmentResponse
    val addBioEnrollmentErrorResponse: MutableLiveData<Response<AddPinEnrollmentResponse>>
        get() = _addBioEnrollmentErrorResponse

    private val _sessionTimeoutResponse = MutableLiveData<Response<SessionTimeoutResponse>>()
    private val _sessionTimeoutErrorResponse = MutableLiveData<Response<SessionTimeoutResponse>>()
    val sessionTimeoutResponse: MutableLiveData<Response<SessionTimeoutResponse>>
        get() = _sessionTimeoutResponse
    val sessionTimeoutErrorResponse: MutableLiveData<Response<SessionTimeoutResponse>>
        get() = _sessionTimeoutErrorResponse

    private val _authorizeSessionResponse = MutableLiveData<Response<AuthorizeSessionResponse>>()
    private val _authorizeSessionErrorResponse =
        MutableLiveData<Response<AuthorizeSessionResponse>>()
    val authorizeSessionResponse: MutableLiveData<Response<AuthorizeSessionResponse>>
        get() = _authorizeSessionResponse
    val authorizeSessionErrorResponse: MutableLiveData<Response<AuthorizeSessionResponse>>
        get() = _authorizeSessionErrorResponse

    private val _logOutResponse = MutableLiveData<Response<CommonResponse>>()
    private val _logOutErrorResponse = MutableLiveData<Response<CommonResponse>>()
    val logOutResponse: MutableLiveData<Response<CommonResponse>>
        get() = _logOutResponse
    val logOutErrorResponse: MutableLiveData<Response<CommonResponse>>
        get() = _logOutErrorResponse

    private val _getChallengeResponse = MutableLiveData<Response<GetChallengeResponse>>()
    private val _getChallengeErrorResponse = MutableLiveData<Response<GetChallengeResponse>>()
    val getChallengeResponse: MutableLiveData<Response<GetChallengeResponse>>
        get() = _getChallengeResponse
    val getchallengeErrorResponse: MutableLiveData<Response<GetChallengeResponse>>
        get() = _getChallengeErrorResponse

    /**
     * Same response type as authorizeSession, but a separate pair, so observers can tell a
     * biometric authorization from a PIN authorization by which LiveData fires.
     */
    private val _authorizeBiometricResponse = MutableLiveData<Response<AuthorizeSessionResponse>>()
    private val _authorizeBiometricErrorResponse =
        MutableLiveData<Response<AuthorizeSessionResponse>>()
    val authorizeBiometricResponse: MutableLiveData<Response<AuthorizeSessionResponse>>
        get() = _authorizeBiometricResponse
    val authorizeBiometricErrorResponse: MutableLiveData<Response<AuthorizeSessionResponse>>
        get() = _authorizeBiometricErrorResponse

    /**
     * Receives the localizedMessage of any exception that escapes an API coroutine and may be null
     * when the exception has no message. The error pairs, in contrast, carry HTTP responses that
     * did arrive.
     */
    internal val apiCallFailureResponse = MutableLiveData<String>()
    /**
     * One repository instance per view model, shared by all API methods.
     */
    internal val apiRepository: MplPinEntryApiRepository = MplPinEntryApiRepository()

    /**
     * Evaluated once from Utility on first access, and later reads return that cached result.
     */
    val isProductTypeUkAndGermany by lazy {
        Utility.isProductTypeUk() || Utility.isProductTypeGermany()

    }

    /**
     * Holds the coroutine launched most recently by any API method. Each call replaces it, and
     * onCleared cancels the coroutine it refers to at that moment.
     */
    private var job: Job? = null
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }


    /**
     * Added to every scope below. Because each launch is a root coroutine in its own
     * CoroutineScope, an uncaught exception, for example a network failure thrown from a
     * repository call, is delivered here instead of crashing the process, and that call then posts
     * nothing to its success or error pair.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLog.printLog(
                "Exception",
                AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                exception
            )
            // Posted with postValue because the coroutines run on IO or Default dispatchers, so
            // observers receive it on the main thread.
            apiCallFailureResponse.postValue(exception.localizedMessage)
        }
    }

    /**
     * Returns the same object as apiCallFailureResponse, giving callers outside the module access
     * to it.
     */
    fun getApiConnectionFailureLiveData(): MutableLiveData<String> {
        return apiCallFailureResponse
    }

    /**
     * The PIN is encoded on the calling thread before the coroutine starts, so an exception from
     * Utility.encodedPin reaches the caller, not exceptionHandler.
     */
    fun pinAuthEnrollment(consumerId: String, authToken: String, pin: String?) {
        val encryptedPin = Utility.encodedPin(FirstFuelApplication.getInstance().mplEnrollmentKey, pin)
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response: Response<AddPinEnrollmentResponse> = apiRepository.addPinEnrollmentServiceCall(
                consumerId, authToken, encryptedPin, EnrollmentType.PIN.toString()
            )
            // Success needs both a 2xx status and a parsed non-null body. For example, a 200 with
            // an empty body goes to the error LiveData, just like a 401.
            if (response.isSuccessful && response.body() != null) {
                addPinEnrollmentResponse.postValue(response)
            } else {
                addPinEnrollmentErrorResponse.postValue(response)
            }
        }
    }


    /**
     * Unlike pinAuthEnrollment and authorizeSession, the PIN is encoded inside the coroutine on
     * the Default dispatcher, so an encoding failure is routed to exceptionHandler and
     * apiCallFailureResponse.
     */
    fun verifyPinApiCall(consumerId: String, authToken: String, pin: String?) {
        job = CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
            val encryptedPin = Utility.encodedPin(FirstFuelApplication.getInstance().mplEnrollmentKey, pin)
            val response: Response<CommonResponse> = apiRepository.verifyPinServiceCall(consumerId, authToken, encryptedPin)
            if (response.isSuccessful && response.body() != null) {
                verifyPinResponse.postValue(response)
            } else {
                verifyPinErrorResponse.postValue(response)
            }
        }
    }

    /**
     * deviceId is forwarded unchanged, including when it is null.
     */
    fun addProvisionApiCall( consumerId: String, authToken: String, deviceId: String?) {
        job = CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
            val response: Response<GiroPayCommonResponse> = apiRepository.addProvisionServiceCall(
                   consumerId, authToken, deviceId
            )
            if (response.isSuccessful && response.body() != null) {
                addProvisionResponse.postValue(response)
            } else {
                addProvisionErrorResponse.postValue(response)
            }
        }
    }

    /**
     * Sends only the consumer id and auth token. A non-2xx reply or an empty body lands in
     * sessionTimeoutErrorResponse.
     */
    fun validateSession(consumerId: String, authToken: String) {
        job = CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
            val response: Response<SessionTimeoutResponse> = apiRepository.validateSessionCall(
                    consumerId, authToken
            )
            if (response.isSuccessful && response.body() != null) {
                sessionTimeoutResponse.postValue(response)
            } else {
                sessionTimeoutErrorResponse.postValue(response)
            }
        }
    }

    /**
     * Encodes the PIN and sends the PIN enrollment type just as pinAuthEnrollment does, but posts
     * to the authorizeSession pair.
     */
    fun authorizeSession(consumerId: String, authToken: String, pin: String?) {
        val encryptedPin = Utility.encodedPin(FirstFuelApplication.getInstance().mplEnrollmentKey, pin)
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response: Response<AuthorizeSessionResponse> = apiRepository.authorizeSessionServiceCall(
                consumerId, authToken, encryptedPin, EnrollmentType.PIN.toString()
            )
            if (response.isSuccessful && response.body() != null) {
                authorizeSessionResponse.postValue(response)
            } else {
                authorizeSessionErrorResponse.postValue(response)
            }
        }
    }

    /**
     * The public key string is sent exactly as given, and nothing here encodes or checks it.
     */
    fun biometricAuthEnrollment(consumerId: String, authToken: String, biometricPublicKey: String?) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response: Response<AddPinEnrollmentResponse> = apiRepository.addBiometricEnrollmentServiceCall(
                consumerId, authToken, biometricPublicKey, EnrollmentType.BIOMETRIC.toString()
            )
            if (response.isSuccessful && response.body() != null) {
                addBioEnrollmentResponse.postValue(response)
            } else {
                addBioEnrollmentErrorResponse.postValue(response)
            }
        }
    }

    fun logOutApiCall(consumerId: String, authToken: String) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response: Response<CommonResponse> = apiRepository.logOutServiceCall(consumerId, authToken)
            if (response.isSuccessful && response.body() != null) {
                logOutResponse.postValue(response)
            } else {
                logOutErrorResponse.postValue(response)
            }
        }
    }

    /**
     * Sends the refresh token rather than an auth token, as authorizeBiometric does.
     */
    fun getChallenge(consumerId: String, refreshToken: String) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response: Response<GetChallengeResponse> = apiRepository.getChallengeServiceCall(consumerId, refreshToken)
            if (response.isSuccessful && response.body() != null) {
                getChallengeResponse.postValue(response)
            } else {
                getchallengeErrorResponse.postValue(response)
            }
        }
    }

    /**
     * All three strings are forwarded unchanged, so any encoding of signature bytes into text
     * happens in the caller.
     */
    fun authorizeBiometric(consumerId: String, refreshToken: String, signature: String?, signAlgorithm: String?, enrollmentType: String?) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response: Response<AuthorizeSessionResponse> = apiRepository.authorizeBiometricServiceCall(
                consumerId, refreshToken, signature, signAlgorithm, enrollmentType
            )
            if (response.isSuccessful && response.body() != null) {
                authorizeBiometricResponse.postValue(response)
            } else {
                authorizeBiometricErrorResponse.postValue(response)
            }
        }
    }


    /**
     * Expects a Base64 string without line wrapping that holds an RSA private key in PKCS#8 form.
     * Any exception during decoding or parsing is logged, and the method then returns null instead
     * of throwing.
     */
    private fun stringToPrivateKey(privateKeyString: String?): PrivateKey? {
        var pk: PrivateKey? = null

        try {

            val privateBytes = Base64.decode(privateKeyString, Base64.NO_WRAP)

            pk = KeyFactory
                .getInstance("RSA")
                .generatePrivate(PKCS8EncodedKeySpec(privateBytes))

        } catch (ex: Exception) {
            AppLog.printLog(
                "Exception",
                AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                ex
            )
        }

        return pk
    }


    /**
     * Returns an empty array for an empty challenge without reading the key. Otherwise the
     * challenge's UTF-8 bytes are signed with RSA-PSS over SHA-512, using the key stored under
     * fingerprint_private_key. The signature is as long as the key modulus, for example 256 bytes
     * for a 2048-bit key.
     */
    fun signChallenge(challenge: String): ByteArray {

        if (0 == challenge.length) return ByteArray(0)

        val privateKey = stringToPrivateKey(PreferenceUtil.instance().getStringParam("fingerprint_private_key"))

        val signature: Signature = Signature.getInstance("SHA512withRSA/PSS")
        signature.initSign(privateKey)
        signature.update(challenge.toByteArray())

        return signature.sign()
    }

    /**
     * The order matters: Google sign-out runs while KEY_SSO_TYPE can still be read, then
     * clearPreferences wipes stored state, and only after that is the next screen started.
     * isLoginViaSso is evaluated by the caller before this clearing, so it reflects the state
     * before logout.
     */
    fun handleLogoutResponse(activity: MplPinEntryActivity, isLoginViaSso: Boolean) {
        val ssoFlowType = PreferenceUtil.instance().getStringParam("KEY_SSO_TYPE", "")
        // The comparison ignores case, so "Google" also triggers sign-out. The returned sign-out
        // Task is not awaited, and only exceptions thrown synchronously reach the catch block.
        if ("google".equals(ssoFlowType, true)) { // Signout from Google SSO
            PreferenceUtil.instance().saveStringParam("KEY_SSO_TYPE", "")
            try {
                val mGoogleSignInClient: GoogleSignInClient =
                    GoogleSignIn.getClient(
                        activity, GoogleSignInOptions.DEFAULT_SIGN_IN
                    )
                mGoogleSignInClient.signOut()
            } catch (ex: java.lang.Exception) {
                AppLog.printLog(
                    "Exception",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    ex
                )
            }
        }
        Utility.hideProgressDialog()
        clearPreferences()
        // NEW_TASK together with CLEAR_TASK replaces the whole task, so Back cannot return to
        // screens from the ended session. SSO users go to MplBaseActivity and everyone else goes
        // to MplLoginActivity.
        if (isLoginViaSso) {
            val intent = Intent(activity, MplBaseActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        } else {
            val intent = Intent(activity, MplLoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Wipes stored preferences, then writes back a few flags. how_to_fuel_shown is read before the
     * wipe and restored afterwards, so a user whose value was true keeps true. LOG_OUT and
     * IS_FIRST_TIME become true, while IS_PRE_AUTH_SCREEN_SHOWN, IS_APP_TIMEDOUT and
     * review_accepted become false. The same call also resets the in-memory application state,
     * marking the session expired and dropping PIN, name, email, loyalty and offer data.
     */
    fun clearPreferences() {
        val hints = PreferenceUtil.instance().getBooleanParam("how_to_fuel_shown")
        PreferenceUtil.instance().clearPreference()
        PreferenceUtil.instance().saveBooleanParam("LOG_OUT", true)
        PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", false)
        PreferenceUtil.instance().saveBooleanParam("how_to_fuel_shown", hints)
        PreferenceUtil.instance().saveBooleanParam("IS_FIRST_TIME", true)
        FirstFuelApplication.getInstance().setSessionValidationResponse(null)
        FirstFuelApplication.getInstance().setmPin(null)
        FirstFuelApplication.getInstance().setmIsPinAdded(false)
        FirstFuelApplication.getInstance().setSessionExpired(true)
        FirstFuelApplication.getInstance().setmIsCardAdded(false)
        FirstFuelApplication.getInstance().setmLoyaltyCardAdded(false)
        FirstFuelApplication.getInstance().setDashBoardCalledFirstTime(true)
        FirstFuelApplication.getInstance().setmLoginViaSocialFlow(false)
        FirstFuelApplication.getInstance().setmFirstName(null)
        FirstFuelApplication.getInstance().setmEmailId(null)
        FirstFuelApplication.getInstance().setmLoyaltyNumReplaceMap(null)
        FirstFuelApplication.getInstance().setmOfferDetails(null)
        PreferenceUtil.instance().saveBooleanParam("IS_APP_TIMEDOUT", false)
        PreferenceUtil.instance().saveBooleanParam("review_accepted", false)

    }

    /**
     * Returns an empty string for null or empty input. Otherwise the challenge is Base64-decoded
     * without wrapping and decrypted with the key stored under fingerprint_private_key, and the
     * plaintext bytes become a String in the platform default charset. The five checked exceptions
     * declared by decrypt are rethrown as DataEncryptionException with the original exception's
     * message and its cause.
     */
    @Throws(DataEncryptionException::class)
    fun decryptChallenge(challenge: String?): String {

        if (challenge == null || 0 == challenge.length) return ""

        val privateKeyString = PreferenceUtil.instance().getStringParam("fingerprint_private_key")
        val challengeBytes = Base64.decode(challenge, Base64.NO_WRAP)
        val decrypted: ByteArray
        decrypted = try {
            decrypt(stringToPrivateKey(privateKeyString), challengeBytes)
        } catch (e: NoSuchPaddingException) {
            throw DataEncryptionException(e.message, e.cause)
        } catch (e: NoSuchAlgorithmException) {
            throw DataEncryptionException(e.message, e.cause)
        } catch (e: InvalidKeyException) {
            throw DataEncryptionException(e.message, e.cause)
        } catch (e: IllegalBlockSizeException) {
            throw DataEncryptionException(e.message, e.cause)
        } catch (e: BadPaddingException) {
            throw DataEncryptionException(e.message, e.cause)
        }

        return String(decrypted)
    }


    @Throws(
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    /**
     * Decrypts in a single doFinal with RSA OAEP padding using SHA-512 and MGF1. The message must
     * therefore be one RSA block as long as the key modulus, for example 256 bytes for a 2048-bit
     * key. A key from another pair or altered ciphertext surfaces as BadPaddingException.
     */
    fun decrypt(key: PrivateKey?, message: ByteArray?): ByteArray {
        val cipher = Cipher.getInstance("RSA/None/OAEPWithSHA512AndMGF1Padding")
        cipher.init(Cipher.DECRYPT_MODE, key)
        return cipher.doFinal(message)
    }

    /**
     * Pressing OK logs the user out. The SSO argument is true if either the in-memory social-login
     * flag or the IS_SOCIAL_LOGGED_IN preference is set, and both are read when the button is
     * pressed, before handleLogoutResponse clears them.
     */
    fun showPinVerifyErrorDialog(message: String?, activity: MplPinEntryActivity) {
        val listener = DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            handleLogoutResponse(activity, FirstFuelApplication.getInstance().ismLoginViaSocialFlow()  || PreferenceUtil.instance().getBooleanParam(
                "IS_SOCIAL_LOGGED_IN"))
        }
        DialogUtils.showAlert(
            activity,
            "",
            message,
            getString(R.string.global_ok_btn_txt),
            listener,
            null,
            null,
            R.style.alertDialogThemeCustom
        )
    }

    /**
     * Pressing OK clears the session_expired and IS_APP_TIMEDOUT flags, then finishes with
     * RESULT_OK and isFromPinSetUp set to true. This lets the activity that started this screen
     * for a result tell a completed PIN setup apart from a cancelled one.
     */
    fun showPinEnrollmentSuccessDialog(message: String, activity: MplPinEntryActivity) {
        val listener = DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            Utility.hideSoftKeyboard(activity)
            PreferenceUtil.instance().saveBooleanParam("session_expired", false)
            PreferenceUtil.instance().saveBooleanParam("IS_APP_TIMEDOUT", false)
            Utility.hideProgressDialog()
            val intent = Intent()
            intent.putExtra("isFromPinSetUp", true)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        DialogUtils.showAlert(
            activity,
            "",
            message,
            getString(R.string.global_ok_btn_txt),
            listener,
            null,
            null,
            R.style.alertDialogThemeCustom
        )
    }

}
