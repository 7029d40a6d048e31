/*
 * Forwards a combined load state to the wrapped collector only when refresh is not loading and the
 * fragment's adapter already holds items.
 */
package ru.melrero.main.requests

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class NotLoadingCollector(
    private val collector: FlowCollector<CombinedLoadStates>,
    private val fragment: RequestsViewerFragment,
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        if (value.refresh is LoadState.NotLoading && fragment.requestsAdapter.itemCount > 0) {
            collector.emit(value)
        }
    }
}
