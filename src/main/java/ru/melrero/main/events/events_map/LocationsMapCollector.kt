/*
 * Casts each incoming value to EventsMapState.Processing and forwards only its locations list
 * downstream; a value of another type throws ClassCastException.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.MapLocation

class LocationsMapCollector<T>(
    private val collector: FlowCollector<List<MapLocation>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val newLocations = (value as EventsMapState.Processing).locations
        collector.emit(newLocations)
    }
}
