/*
 * Handles an Idle state by asking the fragment's state agent to start loading for the fragment's
 * organizer.
 */
package ru.melrero.main.requests.organization

import ru.melrero.domain.common.organizer.OrganizerId

internal class OrganizationRequestsFragmentIdleHandler(private val fragment: OrganizationRequestsFragment) {
    suspend operator fun invoke(idle: OrganizationRequestsState.Idle) {
        // The update checks the current state again, so a state that has already left Idle is kept
        // unchanged; the idle argument is not read.
        fragment.state.agent.send { state ->
            when (state) {
                // A missing organizer id is restored as -1.
                is OrganizationRequestsState.Idle -> state.load(
                    OrganizerId.restore(fragment.organizerId ?: -1L)
                )
                else -> state
            }
        }
    }
}
