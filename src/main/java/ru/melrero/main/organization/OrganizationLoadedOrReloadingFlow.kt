/*
 * Wraps a processing state flow so collectors receive only states with loaded or reloading
 * organization data, through a new filtering collector.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrganizationLoadedOrReloadingFlow(
  private val upstream: Flow<OrganizationState.Processing>,
) : Flow<OrganizationState.Processing> {
  override suspend fun collect(collector: FlowCollector<OrganizationState.Processing>) {
    upstream.collect(OrganizationLoadedOrReloadingCollector(collector))
  }
}
