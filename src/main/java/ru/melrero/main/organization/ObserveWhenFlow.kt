/*
 * Exposes an organization state flow as a processing-state flow by collecting the source through
 * ProcessingOnlyCollector, which wraps each caller's collector.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveWhenFlow(
    private val flow: Flow<OrganizationState>,
) : Flow<OrganizationState.Processing> {
    override suspend fun collect(collector: FlowCollector<OrganizationState.Processing>) {
        flow.collect(ProcessingOnlyCollector(collector))
    }
}
