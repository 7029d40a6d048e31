/*
 * Centres a MapKit map view on a domain location by moving its camera to the location's
 * coordinates.
 */
package ru.melrero.main.map

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import ru.melrero.domain.common.Location

fun MapView.move(location: Location) {
    // Zoom 15 with azimuth 0 and tilt 0 gives a north-up, top-down view. This overload moves the
    // camera without animation.
    this.map.move(
        CameraPosition(
            Point(
                location.coordinates.latitude,
                location.coordinates.longitude
            ),
            15f,
            0f,
            0f
        )
    )
}
