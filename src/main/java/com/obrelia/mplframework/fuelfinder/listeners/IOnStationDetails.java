/*
 * Callback with three entry points, each delivering a list of stations: details, distance data or
 * the station list.
 */
package com.obrelia.mplframework.fuelfinder.listeners;

import com.obrelia.mplframework.fuelfinder.model.StationList;

import java.util.List;

public interface IOnStationDetails {

    void onStationDetails(List<StationList> stationDetails);

    void onDistanceDataReceived(List<StationList> stationDetails);

    void onStationListReceived(List<StationList> stationDetails);

}
