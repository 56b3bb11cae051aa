/*
 * Callback that receives the single station picked as the nearest.
 */
package com.obrelia.mplframework.fuelfinder.listeners;

import com.obrelia.mplframework.fuelfinder.model.StationList;

public interface INearestStation {

    void onNearestStation(StationList stationList);
}
