package ru.melrero.main.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values of the upstream flow that are RequestsState.Idle.
internal fun <T> Flow<T>.observeIdle(): Flow<T> = object : Flow<T> {
    // Each collect wraps its own downstream collector, so the filter applies per collection.
    override suspend fun collect(collector: FlowCollector<T>): Unit =
        this@observeIdle.collect(RequestsViewerFragmentFlowCollector(collector))
}
