package ru.melrero.main.crm.tabs.requests

import kotlinx.coroutines.flow.FlowCollector

/**
 * Generic over T so it can sit on any upstream; the is-check narrows the type.
 */
class ProcessingForRenderCollector<T>(
    private val downstream: FlowCollector<RequestsState.Processing>
) : FlowCollector<T> {
    // Passes on only Processing states, other values are dropped.
    override suspend fun emit(value: T) {
        if (value is RequestsState.Processing) downstream.emit(value)
    }
}
