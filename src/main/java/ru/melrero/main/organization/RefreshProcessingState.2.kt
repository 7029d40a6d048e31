package ru.melrero.main.organization

/**
 * Refreshes all data.
 *
 * This is only taken into account when current state is [OrganizationState.Processing].
 * At any other state no action is taken.
 *
 * @see OrganizationState.Processing.refreshAll
 */
internal fun OrganizationFragment.refreshProcessing() {
    // The check uses the state passed to this lambda, not an earlier snapshot.
    state.agent.send { state ->
        when (state) {
            is OrganizationState.Processing -> state.refreshAll()
            else -> state
        }
    }
}
