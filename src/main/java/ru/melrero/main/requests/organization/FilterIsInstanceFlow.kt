/*
 * Wraps an upstream flow of optional Processing states and re-emits only the present values, typed
 * as Some, by collecting them through FilterIsInstanceFlowCollector.
 */
package ru.melrero.main.requests.organization

import arrow.core.Option
import arrow.core.Some

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow(private val unsafeTransform: Flow<Option<OrganizationRequestsState.Processing>>) :
    Flow<Some<OrganizationRequestsState.Processing>> {

    /**
     * Each call collects upstream again with a new filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<Some<OrganizationRequestsState.Processing>>) =
        unsafeTransform.collect(FilterIsInstanceFlowCollector(collector))
}
