/*
 * Passes on only the RequestsFilterState values that are Displaying to the downstream collector
 * and silently drops all other states.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.FlowCollector

class DisplayingDateCollector<T>(
    private val downstream: FlowCollector<RequestsFilterState.Displaying>
) : FlowCollector<RequestsFilterState> {

    override suspend fun emit(value: RequestsFilterState) {
        if (value is RequestsFilterState.Displaying) {
            downstream.emit(value)
        }
    }
}
