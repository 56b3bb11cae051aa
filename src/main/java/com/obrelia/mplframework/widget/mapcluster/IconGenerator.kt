package com.obrelia.mplframework.widget.mapcluster

import com.google.android.gms.maps.model.BitmapDescriptor

/**
 * Gives [ClusterManager] the marker icon of a cluster and of a single item.
 */
abstract class IconGenerator<T : ClusterItem> {

    /**
     * Used instead of the default azure marker for a cluster.
     */
    abstract fun getClusterIcon(cluster: Cluster<T>): BitmapDescriptor

    /**
     * Used instead of the default marker for a single item.
     */
    abstract fun getClusterItemIcon(clusterItem: T): BitmapDescriptor
}
