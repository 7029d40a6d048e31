/*
 * Forwards each upstream value's isCalendarOpened flag downstream. Values must be
 * EventsSearchMapUiState, or the cast throws.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.flow.FlowCollector

internal class IsCalendarOpenedCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as EventsSearchMapUiState).isCalendarOpened)
    }

}
