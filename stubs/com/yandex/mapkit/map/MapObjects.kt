// Plain stand-in for the Yandex MapKit map renderer, which no registry serves; written from the app's callers.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider

/** Something on the map: it carries the app's data and the listeners of taps on it. */
open class MapObject internal constructor() {
    var userData: Any? = null
    var zIndex = 0f

    internal val tapListeners = mutableListOf<MapObjectTapListener>()

    fun addTapListener(tapListener: MapObjectTapListener) {
        if (tapListener !in tapListeners) tapListeners += tapListener
    }

    fun removeTapListener(tapListener: MapObjectTapListener) {
        tapListeners -= tapListener
    }
}

fun interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}

class PlacemarkMapObject internal constructor(
    val geometry: Point,
    private var icon: ImageProvider,
    private val iconStyle: IconStyle,
) : MapObject() {

    fun setIcon(image: ImageProvider) {
        icon = image
    }
}

class CircleMapObject internal constructor(private val geometry: Circle) : MapObject() {
    var fillColor = 0
}

/** How a placemark's icon is drawn. */
class IconStyle {
    var scale: Float? = null
}

/** Objects held together; removing one that is not held is an error, as in MapKit. */
abstract class BaseMapObjectCollection internal constructor() : MapObject() {
    protected val objects = mutableListOf<MapObject>()

    protected fun <T : MapObject> add(mapObject: T): T = mapObject.also { objects += it }

    open fun remove(mapObject: MapObject) {
        require(objects.remove(mapObject)) { "The map object is not in this collection" }
    }

    open fun clear() {
        objects.clear()
    }
}

class MapObjectCollection internal constructor() : BaseMapObjectCollection() {

    fun addPlacemark(point: Point, image: ImageProvider): PlacemarkMapObject =
        addPlacemark(point, image, IconStyle())

    fun addPlacemark(point: Point, image: ImageProvider, style: IconStyle): PlacemarkMapObject =
        add(PlacemarkMapObject(point, image, style))

    fun addCircle(circle: Circle): CircleMapObject = add(CircleMapObject(circle))

    fun addClusterizedPlacemarkCollection(clusterListener: ClusterListener): ClusterizedPlacemarkCollection =
        add(ClusterizedPlacemarkCollection(clusterListener))
}
