package ru.melrero.main.profile.organization

internal class LoadIdleStateAction(private val fragment: ProfilePersonalOrganizationFragment) {

    suspend operator fun invoke(state: ProfilePersonalOrganizationState.Idle) {
        // Only an idle state starts loading; any other state is kept as is.
        fragment.state.agent.send { currentState ->
            if (currentState is ProfilePersonalOrganizationState.Idle)
                // The state is checked again inside the send block because the agent's current
                // state may no longer be the idle one that triggered this.
                currentState.loadData(accountManager = fragment.accountManager)
            else currentState
        }
    }
}
