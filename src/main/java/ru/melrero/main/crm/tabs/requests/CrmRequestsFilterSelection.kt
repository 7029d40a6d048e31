package ru.melrero.main.crm.tabs.requests

import ru.melrero.main.crm.accept_reject.CrmRequestsFilter

internal class CrmRequestsFilterSelection internal constructor(
    private val fragment: CrmRequestsFragment
) : suspend (CrmRequestsFilter) -> Unit {
    override suspend fun invoke(filter: CrmRequestsFilter) {
        fragment.swipeRefreshLayout.isRefreshing = true
        fragment.selectedFilter = filter.filterId
        fragment.handleFilterChanges(filter)
        // The previous page is requested first and then the next, after the filter id and handling
        // are updated.
        fragment.state.agent.send(CrmRequestsLoadPreviousPage())
        fragment.state.agent.send(CrmRequestsLoadNextPage())
    }
}
