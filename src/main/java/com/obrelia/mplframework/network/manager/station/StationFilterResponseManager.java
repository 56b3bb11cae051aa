/*
 * Forwards the filter list result to StationFilterResponseListener: a 2xx response is passed on
 * whole, and a transport failure triggers onStationFilterFailure.
 */
package com.obrelia.mplframework.network.manager.station;

import com.obrelia.mplframework.model.fuelfinder.FiltersList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit  Callback Class  used for handling Station Filter Responses
 */
public class StationFilterResponseManager implements Callback<FiltersList> {

    /**
     * May be null; both callbacks then return without effect.
     */
    private StationFilterResponseListener listener;

    StationFilterResponseManager(StationFilterResponseListener listener) {
        this.listener = listener;
    }


    @Override
    public void onResponse(Call<FiltersList> call, Response<FiltersList> response) {
        if (listener == null) {
            return;
        }
        // A non-2xx response, such as a 404, reaches neither listener method.
        if (response != null && response.isSuccessful()) {
            listener.onStationFilterResponse(response);
        }
    }

    @Override
    public void onFailure(Call<FiltersList> call, Throwable t) {
        if (listener != null) {
            listener.onStationFilterFailure();
        }
    }
}
