/*
 * Retrofit contract for the fuel finder: a station list, station details and a favourite-station
 * update. Each call takes its full endpoint through @Url and delivers a Response through a Kotlin
 * Continuation.
 */
package com.obrelia.mplframework.fuelfinder.data.api;

import com.obrelia.mplframework.fuelfinder.model.Stations;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.StationDetailsModel;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FuelFinderApiService {

    @GET
    Object getStationList(
            @Url String endUrl,
            Continuation<? super Response<Stations>> stationList);

    /**
     * The body comes before the URL here, unlike the GET methods; Retrofit reads the annotations,
     * so only callers must match this order.
     */
    @POST
    Object updateFavoriteStation(@Body StationDetailsModel stationDetailsModel,
                                 @Url String endUrl,
                                 Continuation<? super Response<BaseResponse>> updateFavoriteStationItem);

    @GET
    Object getFuelStationDetails(@Url String endUrl,
                                 Continuation<? super Response<Stations>> fuelStationDetails);


}
