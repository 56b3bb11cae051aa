/*
 * Receives the filter list outcome; the failure callback carries no throwable or response.
 */
package com.obrelia.mplframework.network.manager.station;

import com.obrelia.mplframework.model.fuelfinder.FiltersList;

import retrofit2.Response;

public interface StationFilterResponseListener {

    void onStationFilterResponse(Response<FiltersList> response);

    void onStationFilterFailure();
}
