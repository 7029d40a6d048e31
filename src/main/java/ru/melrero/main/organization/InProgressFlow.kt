/*
 * Exposes an organization load-state flow as a flow of only its InProgress states. Collecting it
 * runs the wrapped flow through InProgressCollector, which drops every other state, and nothing
 * runs until then.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.OrganizationId
import ru.melrero.domain.organization.Organization

class InProgressFlow(
    private val flow: Flow<LoadDataByIdentityState<Organization, OrganizationId>>
) : Flow<LoadDataByIdentityState.InProgress<Organization, OrganizationId>> {
    override suspend fun collect(
        collector: FlowCollector<LoadDataByIdentityState.InProgress<Organization, OrganizationId>>
    ) {
        flow.collect(InProgressCollector(collector))
    }
}
