/*
 * Narrows an upstream flow of filter states to Displaying states by collecting it through a
 * DisplayingDateCollector built around each collector.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisplayingDateFlow(
    private val upstream: Flow<RequestsFilterState>
) : Flow<RequestsFilterState.Displaying> {

    override suspend fun collect(collector: FlowCollector<RequestsFilterState.Displaying>) {
        upstream.collect(DisplayingDateCollector<RequestsFilterState.Displaying>(collector))
    }
}
