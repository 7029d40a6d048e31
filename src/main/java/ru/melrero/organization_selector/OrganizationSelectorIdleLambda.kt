/*
 * Handles an Idle state by sending an update to the fragment's state agent.
 */
package ru.melrero.organization_selector

internal class OrganizationSelectorIdleLambda(
    private val fragment: OrganizationSelectorFragment,
) {

    suspend operator fun invoke(idle: OrganizationSelectorState.Idle) {
        with(fragment) {
            // The update calls requestChoice only if the current state is still Idle, and returns
            // any other state unchanged.
            state.agent.send {
                when (it) {
                    is OrganizationSelectorState.Idle -> it.requestChoice()
                    else -> it
                }
            }
        }
    }
}
