/*
 * Emits the userLocation of each Processing state downstream and skips states whose location is
 * null; any other value makes the cast throw.
 */
package ru.melrero.main.events.events_map

import com.yandex.mapkit.geometry.Point

import kotlinx.coroutines.flow.FlowCollector

class UserLocationCollector<T>(
    private val downstream: FlowCollector<Point>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val userLocation = (value as EventsMapState.Processing).userLocation
        if (userLocation != null)
            downstream.emit(userLocation)
    }
}
