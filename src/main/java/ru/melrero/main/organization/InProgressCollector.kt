package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.OrganizationId
import ru.melrero.domain.organization.Organization

class InProgressCollector(
    private val collector: FlowCollector<LoadDataByIdentityState.InProgress<Organization, OrganizationId>>
) : FlowCollector<LoadDataByIdentityState<Organization, OrganizationId>> {

    override suspend fun emit(value: LoadDataByIdentityState<Organization, OrganizationId>) {
        // All other load states are dropped.
        if (value is LoadDataByIdentityState.InProgress) {
            // Erasure stops the is-check from seeing type arguments, so this cast relies on the
            // declared upstream type.
            collector.emit(value as LoadDataByIdentityState.InProgress<Organization, OrganizationId>)
        }
    }
}
