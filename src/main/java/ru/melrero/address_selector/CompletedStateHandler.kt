/*
 * Reacts to a finished address selection. On Success it calls showSettlementCheckDialog with the
 * found location; on Failed it shows the error through the message display. Either way it then
 * sends the state agent an update that moves the state back to choice.
 */
package ru.melrero.address_selector

internal class CompletedStateHandler(private val fragment: AddressSelectorFragment) {


    suspend operator fun invoke(completed: AddressSelectorState.Completed) {
        when (completed) {
            is AddressSelectorState.Completed.Success -> {
                fragment.showSettlementCheckDialog(completed.settlementLocation)
                // Returns to choice, keeping the found settlement, only if the state is still
                // Success when the update runs.
                fragment.state.agent.send { state ->
                    state.takeIf { it is AddressSelectorState.Completed.Success }
                        ?.let { (it as AddressSelectorState.Completed.Success).backToChoice() } ?: state
                }
            }
            is AddressSelectorState.Completed.Failed -> {
                // A Failed state with a null error shows no message but still returns to choice.
                completed.error?.let { fragment.messageDisplay.showMessage(it) }
                // If the state is no longer Failed when the update runs, it is left unchanged.
                fragment.state.agent.send { state ->
                    state.takeIf { it is AddressSelectorState.Completed.Failed }
                        ?.let { (it as AddressSelectorState.Completed.Failed).backToChoice() } ?: state
                }
            }
        }
    }
}
