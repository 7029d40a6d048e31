/*
 * Wraps a point flow so that each collection routes points through FilteredPointCollector, which
 * drops every point emitted while the fragment shows a bottom sheet.
 */
package ru.melrero.main.events.events_map

import com.yandex.mapkit.geometry.Point

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredPointFlow(
    private val upstream: Flow<Point>,
    private val fragment: EventsMapFragment
): Flow<Point> {
    override suspend fun collect(collector: FlowCollector<Point>) {
        upstream.collect(FilteredPointCollector(
            collector,
            fragment
        ))
    }
}
