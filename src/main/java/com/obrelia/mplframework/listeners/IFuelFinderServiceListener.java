/*
 * Callback for fuel-station lookups: it delivers station lists, the same lists with distances, or
 * station details, and reports a failed request.
 */
package com.obrelia.mplframework.listeners;

import com.obrelia.mplframework.model.fuelfinder.StationList;

import java.util.List;

public interface IFuelFinderServiceListener {
    void onStationListReceived(List<StationList> stationLists);

    void onDistanceDataReceived(List<StationList> stationListsWithDistance);


    void onStationDetailsReceived(List<StationList> stationLists);

    void onRequestFailure();
}
