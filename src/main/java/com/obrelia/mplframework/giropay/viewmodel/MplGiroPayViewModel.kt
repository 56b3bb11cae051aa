/*
 * Runs the two GiroPay network calls, onboarding a payment method and patching its status, on an
 * IO coroutine. Each Retrofit response is published to one of two LiveData pairs, depending on
 * whether the call succeeded with a non-null body. Builder helpers assemble the request objects
 * with the type string fixed to "GIROPAY". A single job field tracks the most recently launched
 * call and is cancelled when the ViewModel is cleared.
 */
package com.obrelia.mplframework.giropay.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrelia.mplframework.giropay.data.repository.MplGiroPayApiRepository
import com.obrelia.mplframework.giropay.model.Acceptance
import com.obrelia.mplframework.giropay.model.Addresses
import com.obrelia.mplframework.giropay.model.DateOfBirth
import com.obrelia.mplframework.giropay.model.DeviceInfo
import com.obrelia.mplframework.giropay.model.GiroPay
import com.obrelia.mplframework.giropay.model.GiroPayPatchRequest
import com.obrelia.mplframework.giropay.model.GiroPayPatchResponse
import com.obrelia.mplframework.giropay.model.GiroPayRequest
import com.obrelia.mplframework.giropay.model.GiroPayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class MplGiroPayViewModel : ViewModel() {

    /**
     * Holds only the latest launched call. Starting another call overwrites it, so onCleared
     * cancels just that one.
     */
    private lateinit var job: Job

    private val _onBoardGiroPayResponse: MutableLiveData<Response<GiroPayResponse>> = MutableLiveData()
    private val _onBoardGiroPayErrorResponse: MutableLiveData<Response<GiroPayResponse>> = MutableLiveData()
    private val _patchStatusResponse = MutableLiveData<Response<GiroPayPatchResponse>>()
    private var _patchErrorResponse = MutableLiveData<Response<GiroPayPatchResponse>>()

    val onBoardGiroPayResponse: MutableLiveData<Response<GiroPayResponse>> = _onBoardGiroPayResponse
    val onBoardGiroPayErrorResponse: MutableLiveData<Response<GiroPayResponse>> = _onBoardGiroPayErrorResponse
    val patchResponse = _patchStatusResponse
    val patchErrorResponseData = _patchErrorResponse

    private val giroPayApiRepository = MplGiroPayApiRepository()

    fun addGiropayPaymentMethod(request: GiroPayRequest, consumerId: String, authToken: String) {
        // A fresh scope is created per call rather than using viewModelScope, so this work is
        // stopped only through job in onCleared.
        job = CoroutineScope(Dispatchers.IO).launch {
            val response = giroPayApiRepository.addGiropayPaymentMethod(request, consumerId, authToken)
            withContext(Dispatchers.Main) {
                // Success means a 2xx status with a body. A 2xx response with no body goes to the
                // error LiveData, as does any non-2xx response.
                if (response.isSuccessful && response.body() != null) {
                    // postValue dispatches asynchronously, so several quick results may reach
                    // observers as only the last one.
                    _onBoardGiroPayResponse.postValue(response)
                } else {
                    _onBoardGiroPayErrorResponse.postValue(response)
                }
            }
        }

    }

    fun getGiroPayRequestDetails(
        firstName: String, lastName: String, email: String,
        dob: DateOfBirth, addresses: Addresses,
        giroPay: GiroPay, deviceInfo: DeviceInfo,
        acceptance: Acceptance): GiroPayRequest {
            // Arguments are positional and must follow GiroPayRequest's constructor order. The
            // single acceptance is wrapped in a one-element list.
            return GiroPayRequest(
                "GIROPAY",
                giroPay,
                email,
                addresses,
                firstName,
                lastName,
                dob,
                deviceInfo, listOf(acceptance)
            )
    }

    fun getGiroPayPatchRequestDetails() : GiroPayPatchRequest {
        return GiroPayPatchRequest("GIROPAY")
    }

    override fun onCleared() {
        super.onCleared()
        // job is lateinit and unset if no call was ever started, and reading it then would throw
        // UninitializedPropertyAccessException.
        if (::job.isInitialized)
        job.cancel()
    }

    fun patchStatus(request: GiroPayPatchRequest, consumerId: String,
                    authToken: String, provisionId: String) {

        job = CoroutineScope(Dispatchers.IO).launch {
            // Follows the same flow as addGiropayPaymentMethod, but results go to the patch
            // LiveData pair.
            val response = giroPayApiRepository.giropayPatchCall(request,
                consumerId, authToken,
                provisionId
            )
            withContext(Dispatchers.Main) {
                when {
                    response.isSuccessful && response.body() != null -> {
                        _patchStatusResponse.postValue(response)
                    }
                    else -> {
                        _patchErrorResponse.postValue(response)
                    }
                }
            }
        }
    }
}
