/*
 * Wraps a load-state flow so that each collection goes through a new NotLoadingCollector, passing
 * on only settled refreshes that left the adapter non-empty.
 */
package ru.melrero.main.requests

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotLoadingFlow(
    private val source: Flow<CombinedLoadStates>,
    private val fragment: RequestsViewerFragment,
) : Flow<CombinedLoadStates> {
    override suspend fun collect(
        collector: FlowCollector<CombinedLoadStates>,
    ) = source.collect(
        NotLoadingCollector(collector, fragment)
    )
}
