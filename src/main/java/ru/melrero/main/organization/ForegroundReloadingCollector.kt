/*
 * Maps each organization state to a Boolean loading flag for a view, emitting one value downstream
 * for every incoming state, including false ones.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector

class ForegroundReloadingCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<OrganizationState> {
  override suspend fun emit(value: OrganizationState) {
    // Only a foreground reload of both the organization and its events counts as loading.
    val loading: Boolean = when (value) {
      is OrganizationState.Processing -> {
        value.organizationDataState is LoadDataByIdentityState.InProgress.Reloading && !value.organizationDataState.isBackground && value.organizationEventsDataState is LoadDataByIdentityState.InProgress.Reloading && !value.organizationEventsDataState.isBackground
      }
      else -> {
        // Any state other than Processing reports false, so the indicator turns off.
        false
      }
    }

    downstream.emit(loading)
  }
}
