/*
 * Passes only RequestsState.Processing values to the wrapped collector and drops every other
 * emitted value.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenCollector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is RequestsState.Processing) {
            collector.emit(value)
        }
    }
}
