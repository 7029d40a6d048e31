/*
 * Sends the agent an update that turns a still-Idle state into a choice request; other states stay
 * unchanged.
 */
package ru.melrero.address_selector

internal class IdleStateHandler(
    private val fragment: AddressSelectorFragment,
) {
    suspend operator fun invoke(state: AddressSelectorState.Idle) {
        fragment.state.agent.send { state ->
            state.takeIf { it is AddressSelectorState.Idle }
                ?.let { (it as AddressSelectorState.Idle).requestChoice() } ?: state
        }
    }
}
