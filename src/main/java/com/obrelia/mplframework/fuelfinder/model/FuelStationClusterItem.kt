/*
 * Adapts a map position and marker flags to ClusterItem for the map clustering widget.
 */
package com.obrelia.mplframework.fuelfinder.model

import com.obrelia.mplframework.widget.mapcluster.ClusterItem
import com.google.android.gms.maps.model.LatLng

class FuelStationClusterItem(
    private val location: LatLng,
    snippet: String,
    hasMobilePay: Boolean,
    isPreferred: Boolean
) : ClusterItem {
    /**
     * Always null, so these items carry no title.
     */
    override val title: String?
        get() = null
    override val snippet: String?

    override val isPreferred: Boolean
    override val hasMobilePay: Boolean
    /**
     * Latitude and longitude read through to the wrapped LatLng; the other properties are fixed
     * once in init.
     */
    override val latitude: Double
        get() = location.latitude
    override val longitude: Double
        get() = location.longitude

    init {
        this.snippet = snippet
        this.hasMobilePay = hasMobilePay
        this.isPreferred = isPreferred

    }


}
