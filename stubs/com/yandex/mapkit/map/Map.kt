// Plain stand-in for the Yandex MapKit map renderer, which no registry serves; written from the app's callers.
package com.yandex.mapkit.map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point

/**
 * The map of a MapView: its camera, its gesture switches and its objects. A move takes effect at once (there is no
 * drawing to animate), tells the camera listeners and then the move's callback.
 */
class Map internal constructor() {
    var cameraPosition = CameraPosition(Point(0.0, 0.0), 0f, 0f, 0f)
        private set

    val mapObjects = MapObjectCollection()

    private val layers = mutableMapOf<String, MapObjectCollection>()
    private val cameraListeners = mutableListOf<CameraListener>()

    var isScrollGesturesEnabled = true
    var isZoomGesturesEnabled = true
    var isRotateGesturesEnabled = true

    fun move(cameraPosition: CameraPosition) {
        this.cameraPosition = cameraPosition
        cameraListeners.toList().forEach {
            it.onCameraPositionChanged(this, cameraPosition, CameraUpdateReason.APPLICATION, true)
        }
    }

    fun move(cameraPosition: CameraPosition, animation: Animation, cameraCallback: CameraCallback?) {
        move(cameraPosition)
        cameraCallback?.onMoveFinished(true)
    }

    fun addCameraListener(cameraListener: CameraListener) {
        if (cameraListener !in cameraListeners) cameraListeners += cameraListener
    }

    /** The objects of the layer with this id, a collection of its own. */
    fun addMapObjectLayer(layerId: String): MapObjectCollection =
        layers.getOrPut(layerId) { MapObjectCollection() }

    fun interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }
}
