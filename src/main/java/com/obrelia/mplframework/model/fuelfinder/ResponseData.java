/*
 * Holds a list of stations and a station details object from the fuelstationdetails package; only
 * the station list has a setter.
 */
package com.obrelia.mplframework.model.fuelfinder;

import java.util.ArrayList;
import java.util.List;

public class ResponseData {
    /**
     * Starts as an empty list, so the getter returns no stations rather than null until it is
     * replaced.
     */
    List<StationList> stations = new ArrayList<>();
    private com.obrelia.mplframework.model.fuelstationdetails.StationDetails stationDetails;

    public com.obrelia.mplframework.model.fuelstationdetails.StationDetails getStationDetails() {
        return stationDetails;
    }

    public List<StationList> getStationsList() {
        return stations;
    }

    public void setStationsList(List<StationList> stations) {
        this.stations = stations;
    }
}
