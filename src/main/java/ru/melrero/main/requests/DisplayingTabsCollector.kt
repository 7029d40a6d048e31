/*
 * Emits a state downstream only if it is a Displaying state; any other RequestsFilterState is
 * ignored without emitting anything.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.FlowCollector

class DisplayingTabsCollector<T>(
    private val downstream: FlowCollector<RequestsFilterState.Displaying>
) : FlowCollector<RequestsFilterState> {

    override suspend fun emit(value: RequestsFilterState) {
        if (value is RequestsFilterState.Displaying) {
            downstream.emit(value)
        }
    }
}
