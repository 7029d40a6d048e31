/*
 * Narrows a flow of nullable requests states to the states that are Processing, and hands the
 * filtering to HandleLoadingByIdentityFlowCollector on every collection.
 */
package ru.melrero.main.requests.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandleLoadingByIdentityFlow(
    private val unsafeTransform: Flow<OrganizationRequestsState?>
) : Flow<OrganizationRequestsState.Processing> {

    override suspend fun collect(collector: FlowCollector<OrganizationRequestsState.Processing>) =
        unsafeTransform.collect(HandleLoadingByIdentityFlowCollector(collector))
}
