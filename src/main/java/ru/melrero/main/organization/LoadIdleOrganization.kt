package ru.melrero.main.organization

/**
 * Loads specified organization.
 *
 * This is only taken into account when current state is [OrganizationState.Idle].
 * Otherwise, no action is taken.
 *
 * @see OrganizationState.Idle.loadData
 */
internal fun OrganizationFragment.loadIdle(request: OrganizerRequest) {
    // When the state is not Idle, the request is dropped rather than queued.
    state.agent.send { state ->
        when (state) {
            is OrganizationState.Idle -> state.loadData(request)
            else -> state
        }
    }
}
