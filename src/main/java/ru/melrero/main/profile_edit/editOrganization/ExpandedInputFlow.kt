/*
 * Narrows an upstream flow to its Input values: each collect call collects the upstream through
 * ExpandedInputCollector, which drops non-Input values.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ExpandedInputFlow<T>(
    private val upstream: Flow<T>
) : Flow<EditOrganizationState.Input> {
    override suspend fun collect(collector: FlowCollector<EditOrganizationState.Input>) {
        upstream.collect(
            ExpandedInputCollector(collector)
        )
    }
}
