/*
 * Filters processing states, passing on only those whose organization data is loaded or reloading;
 * every other organization data state is dropped without emitting.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector

class OrganizationLoadedOrReloadingCollector(
  private val downstream: FlowCollector<OrganizationState.Processing>,
) : FlowCollector<OrganizationState.Processing> {
  override suspend fun emit(value: OrganizationState.Processing) {
    // The events data state is not checked; only the organization data state decides.
    if (value.organizationDataState is LoadDataByIdentityState.Idle.Loaded || value.organizationDataState is LoadDataByIdentityState.InProgress.Reloading) {
      downstream.emit(value)
    }
  }
}
