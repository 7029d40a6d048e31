/*
 * Filters a paging load-state flow through RequestsRefreshFilterCollector. Collectors see only the
 * states where a refresh has finished while the fragment's adapter is empty.
 */
package ru.melrero.main.requests

import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestsRefreshFilteredFlow(
    private val flow: Flow<CombinedLoadStates>,
    private val fragment: RequestsViewerFragment
) : Flow<CombinedLoadStates> {
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        flow.collect(RequestsRefreshFilterCollector(collector, fragment))
    }
}
