/*
 * Narrows a state flow to its Input states by wrapping the caller's collector in an
 * InputCollector.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class InputFlow(private val upstream: Flow<EditOrganizationState>) :
    Flow<EditOrganizationState.Input> {
    override suspend fun collect(collector: FlowCollector<EditOrganizationState.Input>) {
        upstream.collect(InputCollector(collector))
    }
}
