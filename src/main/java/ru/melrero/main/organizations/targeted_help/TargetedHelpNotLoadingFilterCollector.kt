package ru.melrero.main.organizations.targeted_help

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import kotlinx.coroutines.flow.FlowCollector

class TargetedHelpNotLoadingFilterCollector(
    private val collector: FlowCollector<CombinedLoadStates>,
    private val fragment: TargetedHelpOrganizationsFragment
) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) {
        // Drops every state unless refresh is idle and the adapter already has items or the
        // list has reached its end, so an empty result also passes through.
        if (value.refresh is LoadState.NotLoading &&
            (fragment.adapter.itemCount > 0 || value.append.endOfPaginationReached)
        ) {
            collector.emit(value)
        }
    }
}
