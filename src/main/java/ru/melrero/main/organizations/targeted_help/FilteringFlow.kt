package ru.melrero.main.organizations.targeted_help

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the successful task states of the source flow.
private class FilteringFlow<T>(
  private val source: Flow<T>,
) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    // Each collection wraps its own collector, so filtering applies per collector.
    source.collect(FilteringCollector(collector))
  }
}
