/*
 * Reacts to each incoming option, whatever its content, by sending the fragment's state agent an
 * update that applies handleAnyFailed to a Processing state.
 */
package ru.melrero.main.organization

import arrow.core.Option

import common.library.android.string.RString

internal class AgentFailureSender(
        private val fragment: OrganizationFragment
) : suspend (Option<RString>) -> Unit {

    override suspend operator fun invoke(option: Option<RString>) {
        fragment.state.agent.send { state ->
            if (state is OrganizationState.Processing) {
                state.handleAnyFailed()
            } else {
                state
            }
        }
    }
}
