/*
 * Sits between the source flow and the downstream collector inside EditOrganizationAddressFlow,
 * and suspends while the downstream handles each Input.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the states that are Input.
internal class EditOrganizationAddressFlowCollector(
    private val collector: FlowCollector<EditOrganizationState.Input>
) : FlowCollector<EditOrganizationState> {
    /**
     * Other states are dropped silently and emit returns at once.
     */
    override suspend fun emit(value: EditOrganizationState) {
        if (value is EditOrganizationState.Input) {
            collector.emit(value)
        }
    }
}
