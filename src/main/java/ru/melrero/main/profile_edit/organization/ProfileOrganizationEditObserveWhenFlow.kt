/*
 * Filtering runs once per collect call. Each collection re-collects the upstream flow through a
 * new filtering collector, so there is no shared state between collectors.
 */
package ru.melrero.main.profile_edit.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The given flow narrowed to its ProfileOrganizationEditState.Input states.
class ProfileOrganizationEditObserveWhenFlow(
  private val flow: Flow<ProfileOrganizationEditState>
) : Flow<ProfileOrganizationEditState.Input> {
  override suspend fun collect(
    collector: FlowCollector<ProfileOrganizationEditState.Input>
  ) {
    flow.collect(ProfileOrganizationEditObserveWhenCollector(collector))
  }
}
