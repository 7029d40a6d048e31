/*
 * Extracts the organization data state from each processing state. Each collect subscribes to the
 * source again and wraps the collector in OrganizationDataStateMapper.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.organization.Organization

internal class OrganizationDataStateFlow(
    private val flow: Flow<OrganizationState.Processing>,
) : Flow<LoadDataByIdentityState<Organization, OrganizationId>> {
    override suspend fun collect(collector: FlowCollector<LoadDataByIdentityState<Organization, OrganizationId>>) {
        flow.collect(OrganizationDataStateMapper(collector))
    }
}
