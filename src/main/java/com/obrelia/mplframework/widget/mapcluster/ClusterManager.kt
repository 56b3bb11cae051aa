package com.obrelia.mplframework.widget.mapcluster

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin

/**
 * Groups the items on a [GoogleMap] by their distance on screen at the current zoom: items whose
 * positions fall into one cell of a [GRID_SIZE] grid over the map form a [Cluster] when there are
 * at least minClusterSize of them, and each other item keeps a marker of its own. The markers are
 * drawn again when the items change and, as the map's camera-idle listener, when the zoom changed;
 * taps on them go to the [Callbacks].
 */
class ClusterManager<T : ClusterItem>(context: Context, private val googleMap: GoogleMap) :
    GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    /**
     * Told when a cluster or a single item marker is tapped; returning true consumes the tap.
     */
    interface Callbacks<T : ClusterItem> {
        fun onClusterClick(): Boolean

        fun onClusterItemClick(clusterItem: T): Boolean
    }

    /**
     * Holds a copy of the list given to setItems, so later changes to the caller's list show only
     * after setItems is called again.
     */
    private val items = ArrayList<T>()
    /**
     * Both maps hold exactly the markers on the map now; render removes and clears them before
     * adding new ones.
     */
    private val clusterMarkers = HashMap<Marker, Cluster<T>>()
    private val itemMarkers = HashMap<Marker, T>()
    private var minClusterSize = 2
    private var callbacks: Callbacks<T>? = null
    private var iconGenerator: IconGenerator<T>? = null
    /**
     * NaN equals no zoom, so the first camera-idle event always renders.
     */
    private var renderedZoom = Float.NaN

    /**
     * Takes effect at the next render; markers already drawn keep their grouping.
     */
    fun setMinClusterSize(minClusterSize: Int) {
        this.minClusterSize = minClusterSize
    }

    fun setCallbacks(callbacks: Callbacks<T>?) {
        this.callbacks = callbacks
    }

    fun setIconGenerator(iconGenerator: IconGenerator<T>?) {
        this.iconGenerator = iconGenerator
    }

    fun setItems(items: List<T>) {
        // Clearing before adding makes setItems replace the items rather than add to them.
        this.items.clear()
        this.items.addAll(items)
        render()
    }

    override fun onCameraIdle() {
        // Panning keeps every item in its cell; only a new zoom changes the clusters.
        if (googleMap.cameraPosition.zoom != renderedZoom) {
            render()
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Cluster markers are checked first; with no callbacks, or an unknown marker, false leaves
        // the tap to the map's default handling.
        clusterMarkers[marker]?.let { return callbacks?.onClusterClick() ?: false }
        itemMarkers[marker]?.let { return callbacks?.onClusterItemClick(it) ?: false }
        return false
    }

    private fun render() {
        // Markers must be removed from the map before the maps are cleared, or they would stay
        // drawn with no way to reach them.
        for (marker in clusterMarkers.keys) marker.remove()
        for (marker in itemMarkers.keys) marker.remove()
        clusterMarkers.clear()
        itemMarkers.clear()
        // Recorded before clustering so that onCameraIdle compares against the zoom these markers
        // were made for.
        renderedZoom = googleMap.cameraPosition.zoom
        // Set on every render, this replaces any marker click listener put on the map in between.
        googleMap.setOnMarkerClickListener(this)
        for (cell in cluster(renderedZoom)) {
            // With minClusterSize at 1 or less, even a lone item becomes a cluster; smaller cells
            // give one marker per item.
            if (cell.size >= minClusterSize) {
                // The cluster sits at the plain mean of its items, e.g. longitudes 10 and 20 give
                // 15.
                val cluster = Cluster(cell.sumOf { it.latitude } / cell.size, cell.sumOf { it.longitude } / cell.size, cell)
                val icon = iconGenerator?.getClusterIcon(cluster) ?: BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)
                val marker = googleMap.addMarker(MarkerOptions().position(LatLng(cluster.latitude, cluster.longitude)).icon(icon))
                // addMarker can return null; such a marker is not tracked and its taps are
                // ignored.
                if (marker != null) clusterMarkers[marker] = cluster
            } else {
                for (item in cell) {
                    val icon = iconGenerator?.getClusterItemIcon(item) ?: BitmapDescriptorFactory.defaultMarker()
                    val marker = googleMap.addMarker(MarkerOptions().position(LatLng(item.latitude, item.longitude))
                        .title(item.title).snippet(item.snippet).icon(icon))
                    if (marker != null) itemMarkers[marker] = item
                }
            }
        }
    }

    /**
     * Puts the items into the cells of the grid at the given zoom, in the order the items came.
     * Positions are Web Mercator world coordinates, 256 units wide at zoom 0 and doubling per level.
     */
    private fun cluster(zoom: Float): Collection<List<T>> {
        val worldSize = 256.0 * 2.0.pow(zoom.toDouble())
        // Insertion order keeps cells, and the items in them, in the order the items were given.
        val cells = LinkedHashMap<Pair<Long, Long>, MutableList<T>>()
        for (item in items) {
            // Longitude -180 maps to x 0 and 180 to worldSize; longitude 0 gives worldSize / 2,
            // e.g. 128 at zoom 0.
            val x = (item.longitude + 180.0) / 360.0 * worldSize
            // Clamping keeps the logarithm finite at ±90°, where sin is ±1; points nearer the
            // poles are placed as if at the clamp.
            val sinLatitude = sin(Math.toRadians(item.latitude)).coerceIn(-0.9999, 0.9999)
            // y is 0 at the north edge and grows southward; latitude 0 gives worldSize / 2.
            val y = (0.5 - ln((1 + sinLatitude) / (1 - sinLatitude)) / (4 * PI)) * worldSize
            // At zoom 0 the 256-wide world has columns 0 to 2, and column 2 covers only 56 units.
            val cell = Pair(floor(x / GRID_SIZE).toLong(), floor(y / GRID_SIZE).toLong())
            cells.getOrPut(cell) { ArrayList() }.add(item)
        }
        return cells.values
    }

    companion object {
        /** Width of a grid cell in the map's density-independent pixels. */
        private const val GRID_SIZE = 100.0
    }
}
