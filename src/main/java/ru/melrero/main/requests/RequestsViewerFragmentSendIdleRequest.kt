/*
 * Asks the state agent to start loading requests for the account's identity.
 */
package ru.melrero.main.requests

import ru.melrero.api.account.AccountInfo

internal suspend fun RequestsViewerFragment.sendIdleRequest(
    idle: RequestsState.Idle,
    accountInfo: AccountInfo,
) {
    state.agent.send {
        // The transform checks the agent's current state, not the unused idle argument, and
        // returns any non-Idle state unchanged.
        when (it) {
            is RequestsState.Idle -> it.load(accountInfo.identity)
            else -> it
        }
    }
}
