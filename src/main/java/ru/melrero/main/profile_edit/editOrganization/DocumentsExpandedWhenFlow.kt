/*
 * Restricts any flow to its EditOrganizationState.Input items. Each collect call collects the
 * source again through a new DocumentsExpandedWhenCollector.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentsExpandedWhenFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        source.collect(DocumentsExpandedWhenCollector(collector))
}
