/*
 * Wraps a downstream collector and forwards a value only when its runtime type is
 * RequestsState.Idle.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.FlowCollector

internal class RequestsViewerFragmentFlowCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(
        value: T
    ) {
        // Because T is checked at runtime, a flow that never emits Idle reaches the collector
        // empty.
        when (value) {
            is RequestsState.Idle -> collector.emit(value)
            else -> Unit
        }
    }
}
