/*
 * Reacts to an Idle state by sending a transform to the fragment's state agent. That transform
 * refreshes location-permission data on a current Choice state and leaves any other state as it
 * is.
 */
package ru.melrero.address_selector

internal class AddressSelectorIdleHandler(
    private val fragment: AddressSelectorFragment
) {

    suspend operator fun invoke(state: AddressSelectorState.Idle) {
        // The lambda parameter shadows the Idle argument, so the update acts on the agent's
        // current state.
        fragment.state.agent.send { state ->
            if (state is AddressSelectorState.Choice) {
                state.updateLocationPermissionsState(
                    LocationPermissionUpdater(
                        fragment
                    )
                )
            } else {
                state
            }
        }
    }
}
