/*
 * Value object holding a map location's type, id and geometry, built only via restore.
 */
package ru.melrero.domain

import common.library.core.value.core.StatefulAbstractValue

class MapLocation
private constructor(
        data: MapLocationData
)
    : StatefulAbstractValue<MapLocationData, MapLocation>(data) {

    // Exposes the whole state; assigned once when the object is constructed.
    val data = internalState

    override fun create(state: MapLocationData): MapLocation {
        return MapLocation(state)
    }

    companion object {

        fun restore(data: MapLocationData): MapLocation {
            return MapLocation(data)
        }

        /**
         * Packs the three fields into MapLocationData first.
         */
        fun restore(type: String, id: String, geometry: GeometryShape): MapLocation {
            return MapLocation.restore(MapLocationData(type, id, geometry))
        }
    }

}
