/*
 * Narrows a filter-state stream to its Choice states, forwarding each one unchanged and in order
 * and dropping every other state.
 */
package ru.melrero.main.vacancies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ChoiceOnlyFlow(
  private val upstream: Flow<VacanciesFilterState>
) : Flow<VacanciesFilterState.Choice> {
  override suspend fun collect(collector: FlowCollector<VacanciesFilterState.Choice>) {
    upstream.collect { state ->
      if (state is VacanciesFilterState.Choice) {
        collector.emit(state)
      }
    }
  }
}
