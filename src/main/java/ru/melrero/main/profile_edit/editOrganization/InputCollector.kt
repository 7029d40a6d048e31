/*
 * Sends only Input states on to the downstream collector and drops every other state subtype
 * without notice.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

internal class InputCollector(
    private val downstream: FlowCollector<EditOrganizationState.Input>
) : FlowCollector<EditOrganizationState> {
    override suspend fun emit(value: EditOrganizationState) {
        // The smart cast lets the value go downstream typed as Input.
        if (value is EditOrganizationState.Input) {
            downstream.emit(value)
        }
    }
}
