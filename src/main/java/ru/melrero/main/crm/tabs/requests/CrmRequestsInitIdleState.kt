/*
 * Initializes the requests state only while it is Idle; any other state passes through unchanged.
 */
package ru.melrero.main.crm.tabs.requests

class CrmRequestsInitIdleState : suspend (RequestsState) -> RequestsState {
    override suspend fun invoke(
        state: RequestsState
    ): RequestsState =
        if (state is RequestsState.Idle) state.init() else state
}
