/*
 * Each collect call collects the upstream again, routing its values to a
 * RequestsViewerFragmentFlowCollector that wraps the caller's collector.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnViewCreated8ObserveWhenFlow<T>(
  private val upstream: Flow<T>,
) : Flow<T> {

  override suspend fun collect(collector: FlowCollector<T>) {
    upstream
      .collect(
        collector = RequestsViewerFragmentFlowCollector(
          collector = collector
        )
      )
  }
}
