/*
 * Maps a flow of EventsMapState to location lists: each collect subscribes upstream through a
 * fresh LocationsMapCollector, which requires every state to be Processing.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.MapLocation

class LocationsMapFlow(
    private val upstream: Flow<EventsMapState>,
) : Flow<List<MapLocation>> {
    override suspend fun collect(collector: FlowCollector<List<MapLocation>>) {
        upstream.collect(LocationsMapCollector(collector))
    }
}
