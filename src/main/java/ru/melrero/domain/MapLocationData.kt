/*
 * State for MapLocation: type and id strings plus a GeometryShape.
 */
package ru.melrero.domain

data class MapLocationData
internal constructor(
    val type: String,
    val id: String,
    val geometry: GeometryShape
)
