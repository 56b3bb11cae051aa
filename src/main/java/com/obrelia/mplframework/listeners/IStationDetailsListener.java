/*
 * Callback that carries the StationDetails fetched during the car wash flow.
 */
package com.obrelia.mplframework.listeners;

import com.obrelia.mplframework.model.fuelfinder.StationDetails;

public interface IStationDetailsListener {
    void onStationDetailsReceivedFromCarWashFlow(StationDetails stationDetails);
}
