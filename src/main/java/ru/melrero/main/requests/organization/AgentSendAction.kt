/*
 * Runs a suspend action that pushes a state update through the fragment's state agent.
 */
package ru.melrero.main.requests.organization

import arrow.core.Option

import common.library.android.string.RString

internal class AgentSendAction(private val fragment: OrganizationRequestsFragment) {

    suspend operator fun invoke(option: Option<RString>) {
        // Only a Processing state changes, via handleAnyFailed; any other state is returned as it
        // is.
        fragment.state.agent.send { state ->
            when (state) {
                is OrganizationRequestsState.Processing -> state.handleAnyFailed()
                else -> state
            }
        }
    }
}
