package ru.melrero.main.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows an untyped flow to its Displaying states only.
 */
internal class DisplayingFlow(private val flow: Flow<*>) : Flow<RequestsFilterState.Displaying> {
    override suspend fun collect(collector: FlowCollector<RequestsFilterState.Displaying>) {
        flow.collect(DisplayingCollector(collector))
    }
}
