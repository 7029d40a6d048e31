/*
 * Calls loadAcceptRejectPage with 1 on a Processing state; every other state is returned
 * unchanged.
 */
package ru.melrero.main.crm.tabs.requests

class CrmRequestsLoadNextPage : suspend (RequestsState) -> RequestsState {
    override suspend fun invoke(
        state: RequestsState
    ): RequestsState =
        if (state is RequestsState.Processing)
            state.loadAcceptRejectPage(1) else state
}
