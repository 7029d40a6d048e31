/*
 * Turns a tapped map object into a SelectedPoint on a Processing state, together with the zoom and
 * the first location; any other state is returned unchanged.
 */
package ru.melrero.main.events.events_map

import com.yandex.mapkit.geometry.Point
import kotlin.text.toDoubleOrNull
import ru.melrero.domain.GeometryShape
import ru.melrero.domain.MapLocation

internal class SelectedMapObjectFirstTap(
    private val zoom: Float,
    private val objectPoint: GeometryShape.Point,
    private val objects: List<MapLocation>
) {
    operator fun invoke(state: Any?) =
        when (state) {
            is EventsMapState.Processing -> {
                // Coordinates arrive as strings; a value that cannot be parsed becomes 0.0, so a
                // latitude of "abc" gives a point at latitude 0.0.
                val latitude: Double = objectPoint.latitude.toDoubleOrNull() ?: 0.0
                val longitude: Double = objectPoint.longitude.toDoubleOrNull() ?: 0.0
                val selectedPoint = SelectedPoint(
                    zoom,
                    Point(latitude, longitude),
                    objects.firstOrNull()
                )
                state.inputSelectedPoint(selectedPoint)
            }
            else -> state
        }
}
