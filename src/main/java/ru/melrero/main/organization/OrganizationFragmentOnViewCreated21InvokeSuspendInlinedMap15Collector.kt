/*
 * Casts each LoadDataByIdentityState to Idle.Loaded and emits its data, so the OrganizationId type
 * parameter is dropped from the output.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.OrganizationId
import ru.melrero.domain.organization.Organization

public class OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap15Collector(
    public val collector: FlowCollector<Organization>) : FlowCollector<LoadDataByIdentityState<Organization,
        OrganizationId>> {
  public override suspend fun emit(value: LoadDataByIdentityState<Organization,
      OrganizationId>): Unit {
    // At runtime only the Idle.Loaded class is checked, because generic arguments are erased; any
    // other state class throws ClassCastException.
    collector.emit((value as LoadDataByIdentityState.Idle.Loaded<Organization, OrganizationId>).data)
  }
}
