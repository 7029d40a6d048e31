package ru.melrero.main.crm.tabs.requests

import kotlinx.coroutines.flow.FlowCollector

/**
 * Non-Processing values, null included, are dropped without any error.
 */
class ProcessingStateCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        /** Redirect emission only if current value is instance of [RequestsState.Processing] */
        if (value is RequestsState.Processing) collector.emit(value)
    }
}
