/*
 * Runs the network calls of a dashboard shown to users who are not logged in, including preference
 * lookup, social login, OAuth token steps, email lookups, token invalidation and session
 * invocation, and publishes each outcome through LiveData. Every request method starts a coroutine
 * on the IO dispatcher, awaits a suspending call on the shared repository, then switches to Main
 * and posts the Response to either a success or a failure stream. Screens subscribe through the
 * getter methods, which hand out the same MutableLiveData instances the request methods write to.
 * Three methods also install exception handlers that post the thrown message to a separate error
 * stream. The job field holds the most recent launch and is cancelled in onCleared.
 */
package com.obrelia.mplframework.nonloggedindashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrelia.mplframework.model.customerdetails.CommonResponse
import com.obrelia.mplframework.model.social.SocialLoginRequest
import com.obrelia.mplframework.nonloggedindashboard.data.repository.NonLoggedInDashboardRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class MplNonLoggedInViewModel : ViewModel() {

    /**
     * One repository instance per ViewModel, reused by every request method below.
     */
    private val nonLoggedInDashboardRepository = NonLoggedInDashboardRepository()

    /**
     * Streams come in pairs or triples per call: a success stream, a failure stream, and for some
     * calls an error stream for thrown exceptions. Failure streams carry either the whole Response
     * or only a String taken from it, depending on the call.
     */
    private val linkedInUserResponse: MutableLiveData<Response<JsonObject>> = MutableLiveData()
    private val linkedInUserFailureResponse: MutableLiveData<Response<JsonObject>> = MutableLiveData()
    private val linkedInUserEmailAddressResponse: MutableLiveData<Response<JsonObject>> = MutableLiveData()
    private val linkedInUserEmailAddressFailureResponse: MutableLiveData<Response<JsonObject>> = MutableLiveData()
    private val socialLoginResponse: MutableLiveData<Response<CommonResponse>> = MutableLiveData()
    private val socialLoginFailureResponse: MutableLiveData<Response<CommonResponse>> = MutableLiveData()
    private val socialLoginErrorResponse: MutableLiveData<String> = MutableLiveData()
    private val preferenceDetailsResponse: MutableLiveData<Response<CommonResponse>> = MutableLiveData()
    private val preferenceDetailsFailureResponse: MutableLiveData<Response<CommonResponse>> = MutableLiveData()
    private val fbEmailResponse: MutableLiveData<Response<String>> = MutableLiveData()
    private val fbEmailFailureResponse: MutableLiveData<String> = MutableLiveData()
    private val requestTokenResponse: MutableLiveData<Response<String>> = MutableLiveData()
    private val requestTokenFailureResponse: MutableLiveData<String> = MutableLiveData()
    private val accessTokenResponse: MutableLiveData<Response<String>> = MutableLiveData()
    private val accessTokenFailureResponse: MutableLiveData<String> = MutableLiveData()
    private val validateTwitterEmailResponse: MutableLiveData<Response<JsonObject>> = MutableLiveData()
    private val validateTwitterEmailFailureResponse: MutableLiveData<String> = MutableLiveData()
    private val validateTwitterEmailErrorResponse: MutableLiveData<String> = MutableLiveData()
    private val twitterEmailResponse: MutableLiveData<Response<String>> = MutableLiveData()
    private val twitterEmailFailureResponse: MutableLiveData<String> = MutableLiveData()
    private val invalidateTwitterAccessTokenResponse: MutableLiveData<Response<JsonObject>> = MutableLiveData()
    private val invalidateTwitterAccessTokenFailureResponse: MutableLiveData<String> = MutableLiveData()

    /**
     * These three streams are fed by invokeSession; its error stream receives only messages from
     * exceptions thrown inside that coroutine.
     */
    private val invokeSessionTokenResponse: MutableLiveData<Response<CommonResponse>> = MutableLiveData()
    private val invokeSessionTokenFailureResponse: MutableLiveData<Response<CommonResponse>> = MutableLiveData()
    private val invokeSessionTokenErrorResponse: MutableLiveData<String> = MutableLiveData()

    /**
     * Each request method overwrites this with the Job it just launched, so at any time it refers
     * only to the latest launch.
     */
    private var job: Job? = null
    /**
     * Installed only by socialLogin; an exception thrown in that coroutine posts its message here
     * instead of reaching a success or failure stream.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        socialLoginErrorResponse.postValue(throwable.message)
    }

    /**
     * Installed by shareViaTwitter, so exceptions from sharing land in the validate-Twitter-email
     * error stream.
     */
    private val validateTwitterEmailExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            validateTwitterEmailErrorResponse.postValue(throwable.message)
        }

    private val invokeSessionTokenExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            invokeSessionTokenErrorResponse.postValue(throwable.message)
        }

    /**
     * A response counts as valid only when the status is 2xx and the body is non-null, so a 204
     * with no body is routed to the failure stream.
     */
    private fun isValidResponseData(response: Response<*>): Boolean {
        return response.isSuccessful && response.body() != null
    }

    /**
     * Both arguments are forwarded unchanged, nulls included; the repository decides how to handle
     * them.
     */
    fun fetchUserPreferenceDetails(consumerId: String?, authToken: String?) {
        job = CoroutineScope(Dispatchers.IO).launch {
            val response =
                nonLoggedInDashboardRepository.fetchUserPreferenceDetails(
                    consumerId,
                    authToken
                )
            // The result is handled on Main, but postValue still schedules delivery on the main
            // thread rather than setting the value at once; if two posts to one stream happen
            // before it runs, observers see only the last.
            withContext(Dispatchers.Main) {
                if (isValidResponseData(response))
                    // Success and failure both carry the full Response, so observers of the
                    // failure stream can read its code and errorBody.
                    preferenceDetailsResponse.postValue(response)
                else
                    preferenceDetailsFailureResponse.postValue(response)
            }
        }
    }

    fun getLinkedInUserData(accessToken: String?) {
        job = CoroutineScope(Dispatchers.IO).launch {
            // Failure here also delivers the full Response, including 2xx responses whose body is
            // null.
            val response = nonLoggedInDashboardRepository.getLinkedInUserData(accessToken)
            withContext(Dispatchers.Main) {
                if (isValidResponseData(response))
                    linkedInUserResponse.postValue(response)
                else
                    linkedInUserFailureResponse.postValue(response)
            }
        }
    }

    fun getLinkedInUserEmailAddress(accessToken: String?) {
        job = CoroutineScope(Dispatchers.IO).launch {
            // Same success rule as getLinkedInUserData; the two calls are independent and may
            // complete in either order.
            val response = nonLoggedInDashboardRepository.getLinkedInUserEmailAddress(accessToken)
            withContext(Dispatchers.Main) {
                if (isValidResponseData(response))
                    linkedInUserEmailAddressResponse.postValue(response)
                else
                    linkedInUserEmailAddressFailureResponse.postValue(response)
            }
        }
    }

    /**
     * The success stream receives the Response only when it is 2xx with a non-null body. A thrown
     * exception goes through exceptionHandler to socialLoginErrorResponse.
     */
    fun socialLogin(request: SocialLoginRequest?) {
        // Only this launch and the ones in shareViaTwitter and invokeSession pass an exception
        // handler; all the other request methods launch without one.
        job = CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val response = nonLoggedInDashboardRepository.socialLogin(request)
            withContext(Dispatchers.Main) {
                if (isValidResponseData(response))
                    socialLoginResponse.postValue(response)
                else
                    socialLoginFailureResponse.postValue(response)
            }
        }
    }

    fun getEmailIdUsingFB(accessToken: String) {
        job = CoroutineScope(Dispatchers.IO).launch {
            // On failure only response.message(), the HTTP reason phrase, is posted, so the status
            // code and error body are not passed on.
            val response = nonLoggedInDashboardRepository.getEmailIdUsingFB(accessToken)
            withContext(Dispatchers.Main) {
                if (isValidResponseData(response))
                    fbEmailResponse.postValue(response)
                else
                    fbEmailFailureResponse.postValue(response.message())
            }
        }
    }

    fun getRequestToken() {
        job = CoroutineScope(Dispatchers.IO).launch {
            val response = nonLoggedInDashboardRepository.getRequestToken()
            withContext(Dispatchers.Main) {
                // The failure stream gets the String form of the errorBody object; errorBody may
                // be null for a 2xx with an empty body, which then yields the text null.
                if (isValidResponseData(response))
                    requestTokenResponse.postValue(response)
                else
                    requestTokenFailureResponse.postValue(
                        response.errorBody().toString()
                    )
            }
        }
    }

    /**
     * All three OAuth values are passed through as given, nullable, with no checks here.
     */
    fun getAccessTokenUsingAuthCode(
        oauthToken: String?,
        oauthSecretToken: String?,
        oauthVerifier: String?
    ) {
        job = CoroutineScope(Dispatchers.IO).launch {
            val response = nonLoggedInDashboardRepository.getAccessTokenUsingAuthCode(
                oauthToken,
                oauthSecretToken,
                oauthVerifier
            )
            withContext(Dispatchers.Main) {
                if (isValidResponseData(response))
                    accessTokenResponse.postValue(response)
                else
                    accessTokenFailureResponse.postValue(response.errorBody().toString())
            }
        }
    }

    /**
     * Despite its name, this method reports into the validateTwitterEmail streams and uses that
     * handler for thrown exceptions.
     */
    fun shareViaTwitter(oauthToken: String, oauthTokenSecret: String) {
        job = CoroutineScope(Dispatchers.IO).launch(validateTwitterEmailExceptionHandler) {
            val response = nonLoggedInDashboardRepository.shareViaTwitter(
                oauthToken, oauthTokenSecret
            )
            withContext(Dispatchers.Main) {
                // Only isSuccessful is checked here, not isValidResponseData, so a 2xx with a null
                // body still goes to the success stream.
                if (response.isSuccessful) {
                    validateTwitterEmailResponse.postValue(response)
                } else {
                    // Non-2xx responses post just the reason phrase from response.message().
                    validateTwitterEmailFailureResponse.postValue(response.message())
                }
            }
        }
    }

    fun getEmailIdFromTwitter(
        oauthToken: String,
        oauthSecretToken: String
    ) {
        job = CoroutineScope(Dispatchers.IO).launch {
            // Success requires a 2xx with a non-null body; otherwise only the reason phrase is
            // posted.
            val response = nonLoggedInDashboardRepository.getEmailIdFromTwitter(
                oauthToken, oauthSecretToken
            )
            withContext(Dispatchers.Main) {
                if (isValidResponseData(response))
                    twitterEmailResponse.postValue(response)
                else
                    twitterEmailFailureResponse.postValue(response.message())
            }
        }
    }

    fun invalidateTwitterAccessToken(oauthToken: String, oauthSecretToken: String) {
        job = CoroutineScope(Dispatchers.IO).launch {
            // Uses the same valid-response rule as the email lookups, and the failure stream
            // carries response.message().
            val response = nonLoggedInDashboardRepository.invalidateTwitterAccessToken(
                oauthToken, oauthSecretToken
            )
            withContext(Dispatchers.Main) {
                if (isValidResponseData(response))
                    invalidateTwitterAccessTokenResponse.postValue(response)
                else
                    invalidateTwitterAccessTokenFailureResponse.postValue(response.message())
            }
        }
    }

    fun invokeSession(consumerId: String, authToken: String) {
        // Exceptions from this call go to invokeSessionTokenErrorResponse through the handler
        // installed here.
        job = CoroutineScope(Dispatchers.IO).launch(invokeSessionTokenExceptionHandler) {
            val response =
                nonLoggedInDashboardRepository.invokeSession(consumerId, authToken)
            withContext(Dispatchers.Main) {
                // As in shareViaTwitter, only the status is checked, so a 2xx with a null body
                // still counts as success; failure passes the full Response.
                if (response.isSuccessful)
                    invokeSessionTokenResponse.postValue(response)
                else
                    invokeSessionTokenFailureResponse.postValue(response)
            }
        }
    }

    /**
     * Each getter returns the backing MutableLiveData itself, not a read-only view, so whatever it
     * is handed to can also post values into the stream the request methods use.
     */
    fun getLinkedInUserFailureResponseLiveData(): MutableLiveData<Response<JsonObject>> {
        return linkedInUserFailureResponse
    }

    fun getLinkedInUserEmailAddressFailureResponseLiveData(): MutableLiveData<Response<JsonObject>> {
        return linkedInUserEmailAddressFailureResponse
    }

    fun getLinkedInUserResponseLiveData(): MutableLiveData<Response<JsonObject>> {
        return linkedInUserResponse
    }

    fun getLinkedInUserEmailAddressResponseLiveData(): MutableLiveData<Response<JsonObject>> {
        return linkedInUserEmailAddressResponse
    }

    fun getSocialLoginFailureResponseLiveData(): MutableLiveData<Response<CommonResponse>> {
        return socialLoginFailureResponse
    }

    fun getSocialLoginResponseLiveData(): MutableLiveData<Response<CommonResponse>> {
        return socialLoginResponse
    }

    fun getSocialLoginErrorResponseLiveData(): MutableLiveData<String> {
        return socialLoginErrorResponse
    }

    fun getPreferenceDetailsFailureResponseLiveData(): MutableLiveData<Response<CommonResponse>> {
        return preferenceDetailsFailureResponse
    }

    fun getPreferenceDetailsResponseLiveData(): MutableLiveData<Response<CommonResponse>> {
        return preferenceDetailsResponse
    }

    fun getFBEmailFailureResponseLiveData(): MutableLiveData<String> {
        return fbEmailFailureResponse
    }

    fun getFBEmailResponseLiveData(): MutableLiveData<Response<String>> {
        return fbEmailResponse
    }

    fun getRequestTokenFailureResponseLiveData(): MutableLiveData<String> {
        return requestTokenFailureResponse
    }

    fun getRequestTokenResponseLiveData(): MutableLiveData<Response<String>> {
        return requestTokenResponse
    }

    fun getAccessTokenFailureResponseLiveData(): MutableLiveData<String> {
        return accessTokenFailureResponse
    }

    fun getAccessTokenResponseLiveData(): MutableLiveData<Response<String>> {
        return accessTokenResponse
    }

    /**
     * The three validateTwitterEmail getters expose the streams that shareViaTwitter writes to.
     */
    fun validateTwitterEmailFailureResponseLiveData(): MutableLiveData<String> {
        return validateTwitterEmailFailureResponse
    }

    fun validateTwitterEmailResponseLiveData(): MutableLiveData<Response<JsonObject>> {
        return validateTwitterEmailResponse
    }

    fun validateTwitterEmailErrorResponseLiveData(): MutableLiveData<String> {
        return validateTwitterEmailErrorResponse
    }

    fun getTwitterEmailFailureResponseLiveData(): MutableLiveData<String> {
        return twitterEmailFailureResponse
    }

    fun getTwitterEmailResponseLiveData(): MutableLiveData<Response<String>> {
        return twitterEmailResponse
    }

    /**
     * These expose the results of invalidateTwitterAccessToken; the failure stream holds only the
     * reason phrase.
     */
    fun invalidateTwitterAccessTokenFailureResponseLiveData(): MutableLiveData<String> {
        return invalidateTwitterAccessTokenFailureResponse
    }

    fun invalidateTwitterAccessTokenResponseLiveData(): MutableLiveData<Response<JsonObject>> {
        return invalidateTwitterAccessTokenResponse
    }

    /**
     * The three invokeSession getters cover its success, non-2xx failure and thrown-exception
     * outcomes.
     */
    fun invokeSessionTokenResponseLiveData(): MutableLiveData<Response<CommonResponse>> {
        return invokeSessionTokenResponse
    }

    fun invokeSessionTokenFailureResponseLiveData(): MutableLiveData<Response<CommonResponse>> {
        return invokeSessionTokenFailureResponse
    }

    fun invokeSessionTokenErrorResponseLiveData(): MutableLiveData<String> {
        return invokeSessionTokenErrorResponse
    }


    /**
     * Called when the ViewModel is destroyed; cancellation here reaches the coroutine stored in
     * job, which is the latest one launched.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
