package ru.melrero.main.requests

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps upstream order and drops every state that fails the check, so downstream may receive
 * nothing at all.
 */
class RequestsRefreshFilterCollector(
    private val downstream: FlowCollector<CombinedLoadStates>,
    private val fragment: RequestsViewerFragment
) : FlowCollector<CombinedLoadStates> {
    // Passes on only the states where a refresh has finished and the list is still empty.
    override suspend fun emit(value: CombinedLoadStates) {
        if (value.refresh is LoadState.NotLoading && fragment.requestsAdapter.itemCount == 0) {
            downstream.emit(value)
        }
    }
}
