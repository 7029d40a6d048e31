/*
 * Narrows a flow of OrganizationState to its Processing elements, filtering through
 * ProcessingOnlyCollector each time it is collected.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessingOnlyFlow(private val flow: Flow<OrganizationState>) : Flow<OrganizationState.Processing> {
    override suspend fun collect(collector: FlowCollector<OrganizationState.Processing>) {
        flow.collect(ProcessingOnlyCollector(collector))
    }
}
