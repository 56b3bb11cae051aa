package com.obrelia.mplframework.widget.mapcluster

/**
 * A point that [ClusterManager] shows on the map, alone or grouped into a [Cluster]; the icon
 * generator reads whether the station is a favourite and whether it takes mobile pay.
 */
interface ClusterItem {
    val title: String?
    val snippet: String?
    val isPreferred: Boolean
    val hasMobilePay: Boolean
    /**
     * A Cluster's latitude and longitude are the mean of these values.
     */
    val latitude: Double
    val longitude: Double
}
