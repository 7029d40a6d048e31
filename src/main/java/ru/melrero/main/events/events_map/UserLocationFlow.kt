/*
 * Turns an EventsMapState flow into a flow of user location points; upstream must emit only
 * Processing states, because UserLocationCollector casts every value.
 */
package ru.melrero.main.events.events_map

import com.yandex.mapkit.geometry.Point

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserLocationFlow(
    private val upstream: Flow<EventsMapState>
): Flow<Point> {
    override suspend fun collect(collector: FlowCollector<Point>) {
        upstream.collect(
            UserLocationCollector(collector)
        )
    }
}
