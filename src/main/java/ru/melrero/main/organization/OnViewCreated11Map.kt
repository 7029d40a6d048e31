package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect subscribes upstream anew with a fresh collector.
 */
class OnViewCreated11Map(
  private val upstream: Flow<OrganizationState>,
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(OnViewCreated11MapCollector(collector))
  }
}
