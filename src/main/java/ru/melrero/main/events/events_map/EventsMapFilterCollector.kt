/*
 * Collector wrapper that forwards only LocationPermissionState.Process values to the wrapped
 * collector and silently drops every other value.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.login.onboarding.LocationPermissionState

class EventsMapFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is LocationPermissionState.Process) {
            collector.emit(value)
        }
    }
}
