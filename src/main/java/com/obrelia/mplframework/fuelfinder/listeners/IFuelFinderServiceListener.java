/*
 * Fuel finder callbacks: one failure signal that carries no details, and three success callbacks
 * that each deliver a station list, for the list, the details and distance data.
 */
package com.obrelia.mplframework.fuelfinder.listeners;

import com.obrelia.mplframework.fuelfinder.model.StationList;

import java.util.List;

public interface IFuelFinderServiceListener {

    void onFuelFinderRequestFailure();

    void onFuelFinderStationListReceived(List<StationList> stationList);

    void onFuelFinderStationDetailsReceived(List<StationList> stationList);

    void onFuelFinderDistanceDataReceived(List<StationList> stationList);
}
