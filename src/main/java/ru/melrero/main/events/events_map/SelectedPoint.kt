/*
 * Pairs a map zoom level and point with an optional matching location.
 */
package ru.melrero.main.events.events_map

import com.yandex.mapkit.geometry.Point

import ru.melrero.domain.MapLocation

data class SelectedPoint(
    val zoom: Float,
    val point: Point,
    val mapLocation: MapLocation?,
)
