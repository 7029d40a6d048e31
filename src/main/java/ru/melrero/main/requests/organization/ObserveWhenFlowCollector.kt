/*
 * Passes Processing states through and drops null and all other states, so null is never emitted
 * even though the downstream type allows it.
 */
package ru.melrero.main.requests.organization

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenFlowCollector(
    private val unsafeFlow: FlowCollector<OrganizationRequestsState.Processing?>
) : FlowCollector<OrganizationRequestsState?> {

    override suspend fun emit(value: OrganizationRequestsState?) {
        if (value is OrganizationRequestsState.Processing) {
            unsafeFlow.emit(value)
        }
    }
}
