/*
 * Loads fuel stations through the repository on a background coroutine and sorts each outcome into
 * one of four LiveData streams for the screen to observe. Callers start a request with
 * fetchFavoriteStations or getStationListFromService, then read results from the success, failure,
 * error-code and exception streams. The running job is kept so onCleared can cancel it, and a
 * popup flag is stored for callers.
 */
package com.obrelia.mplframework.fuelfinder.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.fuelfinder.data.repository.FuelFinderRepository
import com.obrelia.mplframework.fuelfinder.model.ResponseData
import com.obrelia.mplframework.fuelfinder.model.Stations
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class MplFuelFinderViewModel : ViewModel() {

    /**
     * Holds only the latest launch; a new request replaces it, so onCleared cancels only the most
     * recent one.
     */
    private var job: Job? = null
    private var canShowPopUps = true

    private val stationListResponse = MutableLiveData<ResponseData>()
    private var stationFailureResponse = MutableLiveData<Response<Stations>>()
    private var errorCodeResponseLiveData = MutableLiveData<Response<Stations>>()
    private var errorResponseLiveData = MutableLiveData<String>()
    private val fuelFinderRepository = FuelFinderRepository()

    companion object {
        const val REQUEST_ALLOW_LOCATION = 10
        // 900000 ms is 15 minutes.
        const val UPDATE_INTERVAL_IN_MILLISECONDS = 900000L
    }

    /*
    Fetching favorite station by this method
     */
    fun fetchFavoriteStations(
        userId: String,
        authToken: String,
        latitude: Double,
        longitude: Double,
        filter: String,
        isFavouriteBtnEnable: Boolean
    ) {
        getStationListFromService(userId, authToken, latitude, longitude, filter, isFavouriteBtnEnable)
    }

    fun getErrorCodeResponseLiveData(): MutableLiveData<Response<Stations>> = errorCodeResponseLiveData

    fun getErrorResponseLiveData(): MutableLiveData<String> = errorResponseLiveData

    fun getFailureResponseLiveData(): MutableLiveData<Response<Stations>> = stationFailureResponse

    fun getStationListFromService(
        userId: String,
        authToken: String,
        latitude: Double,
        longitude: Double,
        filter: String,
        isFavouriteBtnEnable: Boolean
    ) {
        // Runs in a standalone IO scope rather than the ViewModel's own scope, which is why the
        // job is kept for cancellation.
        job = CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                fuelFinderRepository.getStationListData(userId, authToken, latitude, longitude, filter, isFavouriteBtnEnable)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Exceptions from the request go to the string stream, using the message or, if it
                // is null, the exception's text.
                errorResponseLiveData.postValue(e.message ?: e.toString())
                return@launch
            }
            withContext(Dispatchers.Main) {
                // HTTP success with a body, statusCode "200" and a non-empty station list goes to
                // the success stream. A "200" with no stations goes to the failure stream. Any
                // other statusCode, such as "401", goes to the error-code stream. An HTTP failure
                // or a null body goes to the failure stream.
                if (response.isSuccessful && response.body() != null) {
                    val stationList = response.body()
                    if (stationList?.statusCode == "200") {
                        AppLog.printLog("StationList", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), stationList.responseData)
                        if (stationList.responseData != null && !stationList.responseData?.stationsList.isNullOrEmpty()) {
                            stationListResponse.postValue(stationList.responseData)
                        } else {
                            stationFailureResponse.postValue(response)
                        }
                    } else {
                        errorCodeResponseLiveData.postValue(response)
                    }
                } else {
                    stationFailureResponse.postValue(response)
                }
            }
        }
    }

    fun getSuccessResponseLiveData(): MutableLiveData<ResponseData> = stationListResponse

    fun isCanShowPopUps(): Boolean = canShowPopUps

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    fun setCanShowPopUps(canShowPopUps: Boolean) {
        this.canShowPopUps = canShowPopUps
    }
}
