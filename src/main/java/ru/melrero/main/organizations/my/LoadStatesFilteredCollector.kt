package ru.melrero.main.organizations.my

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

// Passes on load states only once the refresh is done and the list is not empty.
internal class LoadStatesFilteredCollector(
    private val downstream: FlowCollector<CombinedLoadStates>,
    private val fragment: MyOrganizationsFragment
) : FlowCollector<CombinedLoadStates>{
    override suspend fun emit(value: CombinedLoadStates) {
        // Loading or Error refresh states and empty lists are dropped, not queued, so downstream
        // never sees them.
        if ((value.refresh is LoadState.NotLoading)
            && fragment.adapter.itemCount > 0) {
            downstream.emit(value)
        }
    }
}
