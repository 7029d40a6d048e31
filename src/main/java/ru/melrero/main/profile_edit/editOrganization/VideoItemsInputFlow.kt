/*
 * Filters a flow of EditOrganizationState down to Input states, collecting the upstream anew each
 * time this flow is collected.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class VideoItemsInputFlow(
    private val upstream: Flow<EditOrganizationState>
) : Flow<EditOrganizationState.Input> {
    override suspend fun collect(
        collector: FlowCollector<EditOrganizationState.Input>
    ) {
        // Non-Input states are skipped, so a collector sees nothing if the upstream never emits an
        // Input.
        upstream.collect { input ->
            if (input is EditOrganizationState.Input) {
                collector.emit(input)
            }
        }
    }
}
