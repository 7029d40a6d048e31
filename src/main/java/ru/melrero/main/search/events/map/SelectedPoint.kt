/*
 * Holds a chosen map point with its zoom and optional event location.
 */
package ru.melrero.main.search.events.map

import com.yandex.mapkit.geometry.Point

import ru.melrero.domain.events.EventMapLocation

data class SelectedPoint(
  val zoom: Float,
  val point: Point,
  val mapLocation: EventMapLocation?,
)
