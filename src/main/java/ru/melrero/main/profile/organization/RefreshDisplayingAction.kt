/*
 * Refreshes the displaying state once when the fragment arguments say it was reached after
 * editing, by sending an update through the fragment's state agent.
 */
package ru.melrero.main.profile.organization

import common.library.core.orFalse

internal class RefreshDisplayingAction(private val fragment: ProfilePersonalOrganizationFragment) {

    suspend operator fun invoke(state: ProfilePersonalOrganizationState.Displaying) {
        // Refresh once after returning from editing, then clear the flag.
        if (fragment.arguments?.getBoolean("is_after_editing").orFalse()) {
            // The update checks the current state again, because it may no longer be displaying
            // when the agent applies it.
            fragment.state.agent.send { currentState ->
                if (currentState is ProfilePersonalOrganizationState.Displaying)
                    currentState.refreshAll()
                else currentState
            }
            fragment.arguments?.putBoolean("is_after_editing", false)
        }
    }
}
