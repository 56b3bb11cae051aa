/*
 * Sends payment-status and transaction-status requests through the repository on IO coroutines.
 * Each reply goes to a success LiveData when it is successful and has a body, and to an error
 * LiveData otherwise. A shared handler posts the message of any thrown exception to a failure
 * LiveData. It also formats a pre-auth amount by stripping currency markers and placing the
 * currency code before or after the amount, as string resources dictate.
 */
package com.obrelia.mplframework.fuelcounter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.mplframework.R
import com.obrelia.mplframework.fuelcounter.data.repository.MplFuellingCounterRepository
import com.obrelia.mplframework.fuelcounter.model.PaymentStatusResponse
import com.obrelia.mplframework.fuelcounter.view.MplFuelingCounterActivity
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

class MplFuelCounterViewModel : ViewModel() {

    /**
     * Keeps only the last launched request; each call overwrites it, and onCleared cancels
     * whichever job it holds.
     */
    private var job: Job? = null

    private val _paymentStatusResponse = MutableLiveData<Response<PaymentStatusResponse>>()
    private val _paymentStatusErrorResponse = MutableLiveData<Response<PaymentStatusResponse>>()

    val paymentStatusResponse: LiveData<Response<PaymentStatusResponse>> = _paymentStatusResponse
    val paymentStatusErrorResponse: LiveData<Response<PaymentStatusResponse>> = _paymentStatusErrorResponse

    private val _transactionStatusResponse = MutableLiveData<Response<JsonElement>>()
    private val _transactionStatusErrorResponse = MutableLiveData<Response<JsonElement>>()

    val transactionStatusResponse: LiveData<Response<JsonElement>> = _transactionStatusResponse
    val transactionStatusErrorResponse: LiveData<Response<JsonElement>> = _transactionStatusErrorResponse

    private var apiCallFailureResponse = MutableLiveData<String>()

    private val apiRepository = MplFuellingCounterRepository()

    /**
     * Receives any exception thrown inside either launched request and posts its localized
     * message, which observers read through getApiConnectionFailureLiveData.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        apiCallFailureResponse.postValue(throwable.localizedMessage)
    }

    fun getApiConnectionFailureLiveData(): MutableLiveData<String> {
        return apiCallFailureResponse
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    fun paymentStatusCall(
        consumerId: String,
        authToken: String,
        globalTransactionId: String?,
        cancellationType: String?
    ) {
        // Runs off the main thread, so results are delivered with postValue rather than setValue.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = apiRepository.paymentStatusUpdateCall(
                consumerId,
                authToken,
                globalTransactionId,
                cancellationType
            )
            // A successful status code with a null body is also routed to the error LiveData.
            if (response.isSuccessful && response.body() != null) {
                _paymentStatusResponse.postValue(response)
            } else {
                _paymentStatusErrorResponse.postValue(response)
            }
        }
    }

    fun getPreAuthAmountViewAsPerCurrencyType(
        preAuthAmount: String?,
        activity: MplFuelingCounterActivity
    ): String {
        // Throws if preAuthAmount is null. Example: "£12.50" becomes "12.50". If the placement
        // resource equals the post type (ignoring case), the result is "12.50", a space, then the
        // code. Otherwise it is the code directly followed by "12.50", with no space.
        var fuelEstimatedPrice =
            getPreAuthAmountWithoutSymbol(preAuthAmount!!)
        fuelEstimatedPrice =
            if (`$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.currency_symbol_placement)
                    .equals(`$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.post_type), ignoreCase = true)
            )
                fuelEstimatedPrice + " " + `$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.currency_code)
            else
                `$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.currency_code) + fuelEstimatedPrice
        return fuelEstimatedPrice
    }

    private fun getPreAuthAmountWithoutSymbol(preAuthAmount: String): String {
        // Removes every occurrence of these four markers, so "kr 45" becomes " 45" with its
        // leading space kept; any other symbol passes through unchanged.
        return preAuthAmount.replace("$", "").replace("£", "").replace("kr", "").replace("€", "")
    }

    fun transactionStatusCall(
        consumerId: String,
        authToken: String,
        globalTransactionId: String?
    ) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = apiRepository.transactionStatusUpdateCall(
                consumerId,
                authToken,
                globalTransactionId
            )
            // Uses the same routing as the payment call: the raw JsonElement response goes to the
            // success LiveData only when it is successful and has a body.
            if (response.isSuccessful && response.body() != null) {
                _transactionStatusResponse.postValue(response)
            } else {
                _transactionStatusErrorResponse.postValue(response)
            }
        }
    }
}
