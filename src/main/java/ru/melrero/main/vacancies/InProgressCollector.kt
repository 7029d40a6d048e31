package ru.melrero.main.vacancies

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are still in progress.
internal class InProgressCollector<T>(
  private val downstream: FlowCollector<LoadDataPlainState.InProgress<*>>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Any other value, including null, is dropped, so downstream may receive nothing at all.
    if (value is `LoadDataPlainState`.InProgress<*>) {
      downstream.emit(value)
    }
  }
}
