/*
 * Adapts a collector of optional load states to accept Processing states. Each state's
 * organizationDataState is passed on through arrow's toOption, so null arrives as None and a
 * present state as Some.
 */
package ru.melrero.main.organization

import arrow.core.Option
import arrow.core.toOption

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.OrganizationId
import ru.melrero.domain.organization.Organization

class OrganizationDataOptionCollector(
    private val collector: FlowCollector<Option<LoadDataByIdentityState<Organization, OrganizationId>>>
) : FlowCollector<OrganizationState.Processing> {

    override suspend fun emit(value: OrganizationState.Processing) {
        collector.emit(value.organizationDataState.toOption())
    }
}
