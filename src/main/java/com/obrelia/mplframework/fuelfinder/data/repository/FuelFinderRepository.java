/*
 * Forwards a station-list query to the fuel finder helper and hands back its suspended Retrofit
 * result. The query is built from a product id, coordinates, a currency type and a partial-link
 * flag.
 */
package com.obrelia.mplframework.fuelfinder.data.repository;

import com.obrelia.mplframework.fuelfinder.model.Stations;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class FuelFinderRepository {

    private final FuelFinderApiHelper apiHelper = new FuelFinderApiHelper();

    /**
     * isPartialLink and the coordinates go to the helper as they are.
     */
    public final Object getStationListData(String baseUrl, String productID, double lat, double lon, String currencyType, boolean isPartialLink, Continuation<? super Response<Stations>> continuation) {
        return apiHelper.getStationList(baseUrl, productID, lat, lon, currencyType, isPartialLink, continuation);
    }

}
