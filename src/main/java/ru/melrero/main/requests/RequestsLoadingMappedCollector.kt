package ru.melrero.main.requests

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one Boolean per upstream state, so downstream can receive the same value several times in
 * a row.
 */
class RequestsLoadingMappedCollector(
    private val downstream: FlowCollector<Boolean>,
    private val fragment: RequestsViewerFragment
) : FlowCollector<CombinedLoadStates> {
    // Shows the refresh indicator only while reloading a list that already has items.
    override suspend fun emit(value: CombinedLoadStates) {
        downstream.emit(value.refresh is LoadState.Loading && fragment.requestsAdapter.itemCount > 0)
    }
}
