/*
 * Runs authorization-related network calls through MplAuthorizationRepository on background
 * coroutines and publishes each result through LiveData. Each public method launches a coroutine
 * on Dispatchers.IO with a shared exception handler, awaits one repository call, and posts the
 * Retrofit Response to a success LiveData when it is successful with a non-null body, or to the
 * matching error LiveData otherwise. A thrown exception skips both and posts its localized message
 * to apiCallFailureResponse instead. Every launch overwrites the single job field, and onCleared
 * cancels only that most recent job.
 */
package com.obrelia.mplframework.authorization.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrelia.mplframework.authorization.data.repository.MplAuthorizationRepository
import com.obrelia.mplframework.authorization.model.AdditionalInfo
import com.obrelia.mplframework.authorization.model.PaymentAuthorisationResponse
import com.obrelia.mplframework.authorization.model.ThreeDSecureInfo
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse
import com.obrelia.mplframework.model.customerdetails.accounts.AccountDetails
import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import retrofit2.Response

class MplAuthorizationViewModel : ViewModel() {
    /**
     * Holds only the latest launched coroutine; each method replaces it, so an earlier call still
     * running is no longer referenced here and is not cancelled by onCleared.
     */
    private var job: Job? = null
    /**
     * Success and error fields come in pairs per operation; a response goes to the error one when
     * its status is outside 200–299 or its body is null, so a 204 with no body lands in the error
     * LiveData even though it counts as successful.
     */
    private val _accountDetailsResponse = MutableLiveData<Response<AccountDetails>>()
    private val _accountDetailsErrorResponse = MutableLiveData<Response<AccountDetails>>()
    private val _giroPayCommonResponse = MutableLiveData<Response<GiroPayCommonResponse>>()
    private val _giroPayCommonErrorResponse = MutableLiveData<Response<GiroPayCommonResponse>>()
    private val _deleteCardResponse = MutableLiveData<Response<BaseResponse>>()
    private val _deleteCardErrorResponse = MutableLiveData<Response<BaseResponse>>()
    /**
     * This pair is fed by both guestPaymentAuthorisationCall and paymentAuthorisationCall, so
     * observers cannot tell from the LiveData alone which call produced a result.
     */
    private val _paymentAuthorisationResponse = MutableLiveData<Response<PaymentAuthorisationResponse>>()
    private val _paymentAuthorisationErrorResponse = MutableLiveData<Response<PaymentAuthorisationResponse>>()
    /**
     * Fed only by paymentStatusCall.
     */
    private val _challengeAuthorisationResponse = MutableLiveData<Response<PaymentAuthorisationResponse>>()
    private val _challengeAuthorisationErrorResponse = MutableLiveData<Response<PaymentAuthorisationResponse>>()
    /**
     * Receives exception messages from exceptionHandler; localizedMessage can be null, so
     * observers may receive null.
     */
    internal val apiCallFailureResponse: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * These public properties are the same instances as the private fields, typed as
     * MutableLiveData, so callers outside the class can also post to them.
     */
    val accountDetailsResponse: MutableLiveData<Response<AccountDetails>> = _accountDetailsResponse
    val accountDetailsErrorResponse: MutableLiveData<Response<AccountDetails>> = _accountDetailsErrorResponse
    val giroPayCommonResponse: MutableLiveData<Response<GiroPayCommonResponse>> = _giroPayCommonResponse
    val giroPayCommonErrorResponse: MutableLiveData<Response<GiroPayCommonResponse>> = _giroPayCommonErrorResponse
    val deleteCardResponse: MutableLiveData<Response<BaseResponse>> = _deleteCardResponse
    val deleteCardErrorResponse: MutableLiveData<Response<BaseResponse>> = _deleteCardErrorResponse
    val paymentAuthorisationResponse: MutableLiveData<Response<PaymentAuthorisationResponse>> = _paymentAuthorisationResponse
    val paymentAuthorisationErrorResponse: MutableLiveData<Response<PaymentAuthorisationResponse>> = _paymentAuthorisationErrorResponse
    val challengeAuthorisationResponse: MutableLiveData<Response<PaymentAuthorisationResponse>> = _challengeAuthorisationResponse
    val challengeAuthorisationErrorResponse: MutableLiveData<Response<PaymentAuthorisationResponse>> = _challengeAuthorisationErrorResponse

    private val authorizationRepository = MplAuthorizationRepository()

    /**
     * Implemented as a context element keyed by CoroutineExceptionHandler so that launch routes
     * uncaught exceptions from each root coroutine here; it runs on the failing IO thread, hence
     * postValue rather than setValue.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            apiCallFailureResponse.postValue(exception.localizedMessage)
        }
    }

    /**
     * Returns the same LiveData object as apiCallFailureResponse, not a copy.
     */
    val apiConnectionFailureLiveData: MutableLiveData<String>
        get() = apiCallFailureResponse

    /**
     * Add provision api call
     */
    fun addProvisionApi(context: Context, consumerId: String, authToken: String) {
        // A new CoroutineScope is built per call rather than using a lifecycle-bound scope, so the
        // coroutine's only link to this view model's lifetime is the job field.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = authorizationRepository.addProvisionApi(context, consumerId, authToken)
            // Both checks are needed: isSuccessful alone still allows a null body, which observers
            // of the success LiveData would otherwise receive.
            if (response.isSuccessful && response.body() != null) {
                _giroPayCommonResponse.postValue(response)
            } else {
                _giroPayCommonErrorResponse.postValue(response)
            }
        }
    }

    /**
     * Delete PaymentCard call
     */
    fun deletePaymentCardDetails(consumerId: String, authToken: String, cardId: String) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = authorizationRepository.deletePaymentCardCall(consumerId, authToken, cardId)
            if (response.isSuccessful && response.body() != null) {
                // Posts through the public alias, which is the same object as _deleteCardResponse.
                deleteCardResponse.postValue(response)
            } else {
                deleteCardErrorResponse.postValue(response)
            }
        }
    }

    /**
     * Get Consumer details
     */
    fun getConsumerDetails(consumerId: String, authToken: String) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = authorizationRepository.getConsumerDetails(consumerId, authToken)
            if (response.isSuccessful && response.body() != null) {
                _accountDetailsResponse.postValue(response)
            } else {
                _accountDetailsErrorResponse.postValue(response)
            }
        }
    }

    /**
     * Guest User Payment Authorisation call
     */
    fun guestPaymentAuthorisationCall(
        context: Context,
        rawData: String?,
        additionalInfoList: ArrayList<AdditionalInfo>,
        sdkTransactionID: String
    ) {
        // The guest variant sends no consumerId or authToken, unlike paymentAuthorisationCall, but
        // reports to the same LiveData pair.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = authorizationRepository.guestUserPaymentAuthorisation(
                context, rawData, additionalInfoList, sdkTransactionID
            )
            if (response.isSuccessful && response.body() != null) {
                paymentAuthorisationResponse.postValue(response)
            } else {
                paymentAuthorisationErrorResponse.postValue(response)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels just the last assigned job; if two calls were started, the first keeps running
        // after the view model is cleared.
        job?.cancel()
    }

    /**
     * Payment Authorisation call
     */
    fun paymentAuthorisationCall(
        context: Context,
        consumerId: String,
        authToken: String,
        rawData: String?,
        additionalInfoList: ArrayList<AdditionalInfo>,
        sdkTransactionID: String
    ) {
        // Same flow as the guest call with consumerId and authToken added; rawData may be null and
        // is passed on unchanged.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = authorizationRepository.paymentAuthorisation(
                context, consumerId, authToken, rawData, additionalInfoList, sdkTransactionID
            )
            if (response.isSuccessful && response.body() != null) {
                paymentAuthorisationResponse.postValue(response)
            } else {
                paymentAuthorisationErrorResponse.postValue(response)
            }
        }
    }

    /**
     * Payment Status Update
     */
    fun paymentStatusCall(consumerId: String, authToken: String, threeDSecureInfo: ThreeDSecureInfo, globalTransactionId: String?) {
        // globalTransactionId is nullable and forwarded as is to the status update call.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = authorizationRepository.paymentStatusUpdateCall(
                consumerId,
                authToken,
                threeDSecureInfo,
                globalTransactionId
            )
            // Results go to the challenge pair, kept apart from the payment authorisation pair so
            // the two stages can be observed separately.
            if (response.isSuccessful && response.body() != null) {
                challengeAuthorisationResponse.postValue(response)
            } else {
                challengeAuthorisationErrorResponse.postValue(response)
            }
        }
    }

}
