/*
 * Moves the fragment's map camera to a given point at zoom 10, azimuth and tilt 0, with a
 * one-second linear animation.
 */
package ru.melrero.main.events.events_map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition

class MapPointCameraMover(private val fragment: EventsMapFragment) {
    fun handle(movePoint: Point) {
            // A missing map view or map skips the move through the safe calls; the empty lambda
            // ignores completion.
            fragment.mapView?.map?.move(
                CameraPosition(
                    movePoint,
                    10f,
                    0.0f,
                    0.0f
                ), Animation(Animation.Type.LINEAR, 1f)
            ) {}
        }
}
