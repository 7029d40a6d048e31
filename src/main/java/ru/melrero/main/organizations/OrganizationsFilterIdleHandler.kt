package ru.melrero.main.organizations

internal class OrganizationsFilterIdleHandler(
    private val fragment: OrganizationsFilterFragment
) {

    suspend operator fun invoke(
        idle: OrganizationsFilterState.Idle
    ) {
        // Only a state that is still idle moves on to data loading.
        fragment.state.agent.send { state ->
            if (state is OrganizationsFilterState.Idle) {
                state.requestDataLoading()
            } else {
                // Non-idle states come back unchanged, so a late or repeated call changes nothing.
                state
            }
        }
    }
}
