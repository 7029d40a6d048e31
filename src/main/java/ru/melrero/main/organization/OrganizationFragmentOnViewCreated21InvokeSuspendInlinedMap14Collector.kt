/*
 * Extracts organizationDataState from each OrganizationState and emits it downstream, one output
 * per input.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.OrganizationId
import ru.melrero.domain.organization.Organization

public class OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap14Collector(
    public val collector: FlowCollector<LoadDataByIdentityState<Organization, OrganizationId>>) :
        FlowCollector<OrganizationState> {
  public override suspend fun emit(value: OrganizationState): Unit {
    // The cast is unchecked, so only Processing values pass through; any other OrganizationState
    // subtype throws ClassCastException here.
    collector.emit((value as OrganizationState.Processing).organizationDataState)
  }
}
