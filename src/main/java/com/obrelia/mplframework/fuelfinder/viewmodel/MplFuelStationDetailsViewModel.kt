/*
 * Loads one fuel station's details and saves edits to it, and hands each outcome to the screen
 * through LiveData. Each request runs its repository call on a background coroutine, then switches
 * to the main thread, hides the progress dialog and posts the result to one of several LiveData
 * fields according to the outcome. Exceptions from the coroutine go to a shared handler rather
 * than the normal result fields. The most recent job is kept so that onCleared can cancel it.
 */
package com.obrelia.mplframework.fuelfinder.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.fuelfinder.data.repository.FuelStationDetailsRepository
import com.obrelia.mplframework.fuelfinder.model.Stations
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.StationDetailsModel
import com.obrelia.mplframework.utils.Utility
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class MplFuelStationDetailsViewModel : ViewModel() {
    val stationDetailsResponseLiveData = MutableLiveData<StationDetailsModel>()
    /**
     * Gets the raw Retrofit response both when the HTTP call fails or has no body and when a
     * status 200 body carries no stationDetails.
     */
    val failureResponseLiveData = MutableLiveData<Response<Stations>>()
    /**
     * Gets the response when HTTP succeeded but the body's own statusCode is not "200".
     */
    val errorCodeResponseLiveData = MutableLiveData<Response<Stations>>()
    val errorResponseLiveData = MutableLiveData<String>()
    /**
     * Private, and handed out only through updateStationDetailsResponseLiveData and
     * updateStationFailureResponseLiveData.
     */
    private val updateStationDetailsResponse = MutableLiveData<BaseResponse>()
    private val updateStationFailureResponse = MutableLiveData<Response<BaseResponse>>()
    val apiConnectionFailureLiveData = MutableLiveData<String>()

    /**
     * Each fetch or update replaces this reference, so onCleared cancels only the last job
     * started.
     */
    private var job: Job? = null
    private val fuelStationDetailsRepository = FuelStationDetailsRepository()

    /**
     * Any exception thrown inside either launched coroutine ends up here and posts its
     * localizedMessage, which may be null.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        this.apiConnectionFailureLiveData.postValue(throwable.localizedMessage)
    }

    /**
     * Method to fire details api
     */
    fun getStationDetailFromService(
        userId: String,
        authToken: String,
        lat: Double,
        lng: Double,
        filters: String,
        siteId: String
    ) {
        // The repository call runs on the IO dispatcher, and the results are handled on Main.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = fuelStationDetailsRepository.getStationDetails(
                userId,
                authToken,
                lat,
                lng,
                filters,
                siteId
            )

            /* Now switching from worker thread to main thread */
            withContext(Dispatchers.Main) {
                // The dialog is hidden for every response that comes back, before the response is
                // checked.
                Utility.hideProgressDialog()
                if (response.isSuccessful && response.body() != null) {
                    // The status here is a string field in the body, separate from the HTTP code:
                    // HTTP 200 with statusCode "500" goes to errorCodeResponseLiveData.
                    if (response.body() != null && response.body()?.statusCode == "200") {
                        AppLog.printLog(
                            "Station details",
                            AppLog.getClassName(),
                            AppLog.getMethodName(),
                            AppLog.getLineNumber(),
                            response.body()?.responseData
                        )
                        // A 200 status alone is not enough, because a missing stationDetails is
                        // reported as a failure.
                        if (response.body()?.responseData?.stationDetails != null) {
                            stationDetailsResponseLiveData.postValue(response.body()?.responseData?.stationDetails)
                        } else {
                            failureResponseLiveData.postValue(response)
                        }
                    } else {
                        // station details api returned an error status code
                        errorCodeResponseLiveData.postValue(response)
                    }
                } else {
                    failureResponseLiveData.postValue(response)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    /**
     * Method to fire update station details api
     */
    fun updateStationDetailFromService(
        userId: String,
        authToken: String,
        stationDetailsModel: StationDetailsModel
    ) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = fuelStationDetailsRepository.updateStationDetails(
                userId,
                authToken,
                stationDetailsModel
            )

            /* Now switching from worker thread to main thread */
            withContext(Dispatchers.Main) {
                Utility.hideProgressDialog()
                // Unlike the details fetch, this branch does not check the body's statusCode, so
                // any non-null body counts as success.
                if (response.isSuccessful && response.body() != null) {
                    updateStationDetailsResponse.postValue(response.body())
                } else {
                    updateStationFailureResponse.postValue(response)
                }
            }
        }
    }

    /**
     * Returns the mutable instance itself, so callers can post to it as well as observe it.
     */
    fun updateStationDetailsResponseLiveData(): MutableLiveData<BaseResponse> = updateStationDetailsResponse

    fun updateStationFailureResponseLiveData(): MutableLiveData<Response<BaseResponse>> = updateStationFailureResponse
}
