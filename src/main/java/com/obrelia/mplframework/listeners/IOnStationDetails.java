/*
 * Callback for station data in three forms: plain station lists, lists with distance data, and
 * station details.
 */
package com.obrelia.mplframework.listeners;

import com.obrelia.mplframework.model.fuelfinder.StationList;

import java.util.List;

public interface IOnStationDetails {
    void onDistanceDataReceived(List<StationList> stationLists);

    void onStationDetails(List<StationList> stationLists);

    void onStationListReceived(List<StationList> stationLists);


}
