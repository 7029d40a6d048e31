// Plain stand-in for the Yandex MapKit map renderer, which no registry serves; written from the app's callers.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider

/**
 * Placemarks that the renderer joins into clusters by their distance on screen. With nothing drawn there are no
 * screen distances, so no cluster forms and the listener is never called; the placemarks stay as added.
 */
class ClusterizedPlacemarkCollection internal constructor(
    private val clusterListener: ClusterListener,
) : BaseMapObjectCollection() {
    fun addPlacemark(point: Point, image: ImageProvider): PlacemarkMapObject =
        addPlacemark(point, image, IconStyle())

    fun addPlacemark(point: Point, image: ImageProvider, style: IconStyle): PlacemarkMapObject =
        add(PlacemarkMapObject(point, image, style))

    /** Asks the renderer to cluster the placemarks within this radius below this zoom; see above. */
    fun clusterPlacemarks(clusterRadius: Double, minZoom: Int) {}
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
