/*
 * Exposes the upstream filter states as a flow of Displaying states only, collecting upstream
 * through a DisplayingFilterCollector that skips every other value.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisplayingFilterFlow(
    private val upstream: Flow<RequestsFilterState>
) : Flow<RequestsFilterState.Displaying> {

    override suspend fun collect(collector: FlowCollector<RequestsFilterState.Displaying>) {
        upstream.collect(DisplayingFilterCollector<RequestsFilterState.Displaying>(collector))
    }
}
