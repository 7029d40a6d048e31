/*
 * Narrows a flow of EditOrganizationState to its Input states. Each collection collects the
 * upstream once and forwards only Input states to the collector, in upstream order.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TagsExpandedInputFlow(
        private val upstream: Flow<EditOrganizationState>
) : Flow<EditOrganizationState.Input> {
    override suspend fun collect(
            collector: FlowCollector<EditOrganizationState.Input>
    ) {
        upstream.collect { input ->
            if (input is EditOrganizationState.Input) {
                collector.emit(input)
            }
        }
    }
}
