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
        // are updated. Both are set here on the main thread, where the page loader reads them, so
        // it sees the step back and loads page 1 again (sent from other threads, they could land
        // together and the loader saw page 1 stay).
        fragment.state.sendSync(CrmRequestsLoadPreviousPage())
        fragment.state.sendSync(CrmRequestsLoadNextPage())
    }
}
