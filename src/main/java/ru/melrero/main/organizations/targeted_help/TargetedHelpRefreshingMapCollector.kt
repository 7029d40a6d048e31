package ru.melrero.main.organizations.targeted_help

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every state to a Boolean without dropping any, and an empty adapter always yields false.
 */
class TargetedHelpRefreshingMapCollector(
    private val collector: FlowCollector<Boolean>,
    private val fragment: TargetedHelpOrganizationsFragment
) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) {
        // Refreshing is reported only while reloading a list that already has items
        collector.emit(value.refresh is LoadState.Loading && fragment.adapter.itemCount > 0)
    }
}
