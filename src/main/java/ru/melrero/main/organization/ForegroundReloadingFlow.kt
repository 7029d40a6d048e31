/*
 * Turns an organization state flow into a Boolean loading flow, collecting upstream through a new
 * collector each time.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForegroundReloadingFlow(
  private val upstream: Flow<OrganizationState>,
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(ForegroundReloadingCollector(collector))
  }
}
