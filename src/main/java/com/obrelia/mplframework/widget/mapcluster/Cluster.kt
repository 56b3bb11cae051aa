package com.obrelia.mplframework.widget.mapcluster

/**
 * Items that lie close together at the map's current zoom, drawn as one marker at their mean
 * position.
 */
class Cluster<T : ClusterItem>(val latitude: Double, val longitude: Double, val items: List<T>)
