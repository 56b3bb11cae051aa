/*
 * Callback that hands over one StationList entry as the nearest station.
 */
package com.obrelia.mplframework.listeners;

import com.obrelia.mplframework.model.fuelfinder.StationList;

public interface INearestStation {
    void onNearestStation(StationList stationList);
}
