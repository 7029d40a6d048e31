/*
 * Maps each processing state to its organizationDataState without filtering, so every input yields
 * exactly one emission downstream, duplicates included.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.organization.Organization

internal class OrganizationDataStateMapper(
    private val downstream: FlowCollector<LoadDataByIdentityState<Organization, OrganizationId>>,
) : FlowCollector<OrganizationState.Processing> {
    override suspend fun emit(state: OrganizationState.Processing) {
        downstream.emit(state.organizationDataState)
    }
}
