/*
 * Moves a Processing requests state on to the next accept/reject page; any other state passes
 * through unchanged.
 */
package ru.melrero.main.crm.tabs.requests

class NextAcceptRejectPage {
    suspend operator fun invoke(state: RequestsState): RequestsState =
        if (state is RequestsState.Processing) state.loadAcceptRejectPage(state.acceptRejectPage + 1)
        else state
}
