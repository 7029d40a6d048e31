/*
 * Each collect re-collects upstream through an untyped collector that forwards matching values
 * downstream under an unchecked cast to T.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnViewCreated9ObserveWhenFlow<T>(
  private val upstream: Flow<T>,
) : Flow<T> {

  override suspend fun collect(collector: FlowCollector<T>) {
    upstream
      .collect(object : FlowCollector<Any?> {

        // Only invalid filter states are passed on.
        override suspend fun emit(value: Any?) {
          // Other values are dropped, not buffered.
          if (value is RequestsFilterState.InvalidFilterError) collector.emit(value as T)
        }
      })
  }
}
