/*
 * Forwards only Processing states downstream; null and every other state are dropped without
 * emitting, so downstream may receive nothing at all.
 */
package ru.melrero.main.requests.organization

import kotlinx.coroutines.flow.FlowCollector

class HandleLoadingByIdentityFlowCollector(
    private val unsafeFlow: FlowCollector<OrganizationRequestsState.Processing>
) : FlowCollector<OrganizationRequestsState?> {

    override suspend fun emit(value: OrganizationRequestsState?) {
        if (value is OrganizationRequestsState.Processing) {
            unsafeFlow.emit(value)
        }
    }
}
