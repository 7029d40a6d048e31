/*
 * Flow that maps each upstream value to its location permission state through
 * EventsMapMapCollector, so upstream must emit only Processing values, as EventsMapObserveWhenFlow
 * does.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.login.onboarding.LocationPermissionState

class EventsMapMapFlow(private val upstream: Flow<Any?>) : Flow<LocationPermissionState> {
    override suspend fun collect(collector: FlowCollector<LocationPermissionState>) {
        upstream.collect(EventsMapMapCollector(collector))
    }
}
