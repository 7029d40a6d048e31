/*
 * Forwards each incoming state to the downstream collector only when it is Displaying, so
 * downstream never receives any other state.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.FlowCollector

class DisplayingFilterCollector<T>(
    private val downstream: FlowCollector<RequestsFilterState.Displaying>
) : FlowCollector<RequestsFilterState> {

    override suspend fun emit(value: RequestsFilterState) {
        if (value is RequestsFilterState.Displaying) {
            downstream.emit(value)
        }
    }
}
