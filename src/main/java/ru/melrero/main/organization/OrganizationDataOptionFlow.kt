/*
 * Turns a flow of Processing states into a flow of optional organization load states. Collecting
 * it collects the wrapped flow once and maps every element through
 * OrganizationDataOptionCollector, with no buffering or filtering between them.
 */
package ru.melrero.main.organization

import arrow.core.Option

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.OrganizationId
import ru.melrero.domain.organization.Organization

class OrganizationDataOptionFlow(
    private val flow: Flow<OrganizationState.Processing>
) : Flow<Option<LoadDataByIdentityState<Organization, OrganizationId>>> {

    override suspend fun collect(
        collector: FlowCollector<Option<LoadDataByIdentityState<Organization, OrganizationId>>>
    ) {
        flow.collect(OrganizationDataOptionCollector(collector))
    }
}
