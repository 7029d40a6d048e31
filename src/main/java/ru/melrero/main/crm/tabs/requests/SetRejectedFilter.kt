/*
 * Switches a Processing requests state to the Rejected filter; any other state is returned
 * unchanged.
 */
package ru.melrero.main.crm.tabs.requests

import ru.melrero.main.crm.accept_reject.CrmRequestsFilter

class SetRejectedFilter {
    suspend operator fun invoke(state: RequestsState): RequestsState =
        if (state is RequestsState.Processing) state.setSelectedFilter(CrmRequestsFilter.Rejected)
        else state
}
