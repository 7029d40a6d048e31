/*
 * Exposes upstream requests states as a flow typed as nullable Processing, although the collector
 * it installs forwards only non-null Processing values.
 */
package ru.melrero.main.requests.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenFlow(private val unsafeTransform: Flow<OrganizationRequestsState?>) :
    Flow<OrganizationRequestsState.Processing?> {

    override suspend fun collect(
        collector: FlowCollector<OrganizationRequestsState.Processing?>
    ) = unsafeTransform.collect(ObserveWhenFlowCollector(collector))
}
