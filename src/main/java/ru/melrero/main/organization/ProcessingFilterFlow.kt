/*
 * Exposes an OrganizationState flow as a flow of its Processing states only, wrapping each
 * collector in ProcessingFilterCollector.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessingFilterFlow(private val flow: Flow<OrganizationState>) :
        Flow<OrganizationState.Processing> {

    override suspend fun collect(collector: FlowCollector<OrganizationState.Processing>) {
        flow.collect(ProcessingFilterCollector(collector))
    }
}
