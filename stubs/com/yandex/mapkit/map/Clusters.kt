// Plain stand-in for the Yandex MapKit map renderer, which no registry serves; written from the app's callers.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider

/**
 * Placemarks that the renderer joins into clusters by their distance on screen. With nothing drawn there are no
 * screen distances but one: placemarks at one point are 0 apart at any zoom, so those, and only those, join;
 * each cluster goes to the listener, the other placemarks stay as added.
 */
class ClusterizedPlacemarkCollection internal constructor(
    private val clusterListener: ClusterListener,
) : BaseMapObjectCollection() {
    /** The clusters of the last clusterPlacemarks; a tap on one goes to its tap listeners. */
    internal val clusters = mutableListOf<PointCluster>()

    fun addPlacemark(point: Point, image: ImageProvider): PlacemarkMapObject =
        addPlacemark(point, image, IconStyle())

    fun addPlacemark(point: Point, image: ImageProvider, style: IconStyle): PlacemarkMapObject =
        add(PlacemarkMapObject(point, image, style))

    /** Asks the renderer to cluster the placemarks within this radius below this zoom; see above. */
    fun clusterPlacemarks(clusterRadius: Double, minZoom: Int) {
        clusters.clear()
        objects.filterIsInstance<PlacemarkMapObject>().groupBy { it.geometry.latitude to it.geometry.longitude }.values
            .filter { it.size > 1 }.mapTo(clusters, ::PointCluster).forEach(clusterListener::onClusterAdded)
    }

    override fun remove(mapObject: MapObject) {
        super.remove(mapObject)
        clusters.removeAll { mapObject in it.placemarks }
    }

    override fun clear() {
        super.clear()
        clusters.clear()
    }
}

/** Placemarks at one point, drawn as one icon there. */
internal class PointCluster(override val placemarks: List<PlacemarkMapObject>) : Cluster {
    override val appearance = PlacemarkMapObject(placemarks.first().geometry, ImageProvider.fromBitmap(null), IconStyle())
    override val size get() = placemarks.size

    val tapListeners = mutableListOf<ClusterTapListener>()

    override fun addClusterTapListener(clusterTapListener: ClusterTapListener) {
        tapListeners += clusterTapListener
    }
}

interface Cluster {
    val appearance: PlacemarkMapObject
    val size: Int
    val placemarks: List<PlacemarkMapObject>

    fun addClusterTapListener(clusterTapListener: ClusterTapListener)
}

fun interface ClusterListener {
    fun onClusterAdded(cluster: Cluster)
}

fun interface ClusterTapListener {
    fun onClusterTap(cluster: Cluster): Boolean
}
