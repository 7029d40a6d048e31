/*
 * Wraps a flow of any edit-organization state. It only emits the Input states, by collecting the
 * source through a filtering collector.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EditOrganizationAddressFlow(
    private val flow: Flow<EditOrganizationState>
) : Flow<EditOrganizationState.Input> {
    override suspend fun collect(collector: FlowCollector<EditOrganizationState.Input>) {
        // Each collection starts a new collection of the source flow.
        flow.collect(EditOrganizationAddressFlowCollector(collector))
    }
}
