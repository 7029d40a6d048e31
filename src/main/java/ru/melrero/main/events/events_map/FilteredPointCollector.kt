package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads fragment.bottomSheet on every emit, so filtering follows the sheet's current state.
 */
class FilteredPointCollector<T>(
    private val downstream: FlowCollector<T>,
    private val fragment: EventsMapFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Points pass only while no bottom sheet is shown
        if (fragment.bottomSheet == null) downstream.emit(value)
    }
}
