/*
 * Turns a flow of paging load states into a Boolean flow. It collects the source through
 * RequestsLoadingMappedCollector, which reads the fragment's adapter on every emission.
 */
package ru.melrero.main.requests

import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestsLoadingMappedFlow(
    private val flow: Flow<CombinedLoadStates>,
    private val fragment: RequestsViewerFragment
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(RequestsLoadingMappedCollector(collector, fragment))
    }
}
