/*
 * Moves a Processing state's accept/reject page forward one; others pass unchanged.
 */
package ru.melrero.main.crm.tabs.requests

internal fun RequestsState.loadNextAcceptRejectPage(): RequestsState {
    return if (this is RequestsState.Processing) {
        loadAcceptRejectPage(1)
    } else this
}
