/*
 * Forwards only flow values that are RequestsFilterState.Displaying to the wrapped collector,
 * silently dropping every other value.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.FlowCollector

internal class DisplayingCollector<T>(private val collector: FlowCollector<RequestsFilterState.Displaying>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is RequestsFilterState.Displaying) {
            collector.emit(value)
        }
    }
}
