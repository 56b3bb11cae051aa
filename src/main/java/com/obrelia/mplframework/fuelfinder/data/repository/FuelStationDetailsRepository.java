/*
 * Repository for a single station: it reads the station's details and posts updates through its
 * own fuel finder helper. It hands each caller's continuation straight through.
 */
package com.obrelia.mplframework.fuelfinder.data.repository;

import com.obrelia.mplframework.fuelfinder.model.Stations;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.StationDetailsModel;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class FuelStationDetailsRepository {
    /**
     * This helper instance is separate from the one in the station-list repository; the two share
     * no state.
     */
    private final FuelFinderApiHelper apiHelper = new FuelFinderApiHelper();

    /**
     * Details come back as the same Stations type that the list call uses.
     */
    public final Object getStationDetails(String baseUrl, String productID, double lat, double lon, String stationId, String currencyType, Continuation<? super Response<Stations>> continuation) {
        return apiHelper.getStationDetails(baseUrl, productID, lat, lon, stationId, currencyType, continuation);
    }

    /**
     * Update results arrive as a BaseResponse, not as Stations.
     */
    public final Object updateStationDetails(String baseUrl, String productID, StationDetailsModel stationDetailsModel, Continuation<? super Response<BaseResponse>> continuation) {
        return apiHelper.updateStationDetails(baseUrl, productID, stationDetailsModel, continuation);
    }

}
