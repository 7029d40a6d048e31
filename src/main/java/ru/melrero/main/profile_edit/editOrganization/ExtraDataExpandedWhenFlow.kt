/*
 * Limits any flow to its EditOrganizationState.Input items. Each collect call collects the source
 * again through a new ExtraDataExpandedWhenCollector.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ExtraDataExpandedWhenFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        source.collect(ExtraDataExpandedWhenCollector(collector))
}
