/*
 * Maps each filter state to an optional event count. It emits once per upstream state, so
 * collectors also see the value fall back to None.
 */
package ru.melrero.main.vacancies

import arrow.core.Option
import arrow.core.none
import arrow.core.some
import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventsCountOptionFlow(
  private val upstream: Flow<VacanciesFilterState>
) : Flow<Option<Long>> {
  override suspend fun collect(collector: FlowCollector<Option<Long>>) {
    upstream.collect { filterState ->
      val newValue = when (filterState) {
        is VacanciesFilterState.Choice -> {
          // Loaded yields its count and any in-progress load yields None. Any other load state
          // counts as zero, and a non-Choice filter state yields None.
          when (val dataState = filterState.eventsByFilterDataState) {
            is LoadDataBySelectorState.Idle.Loaded -> dataState.data.some()
            is LoadDataBySelectorState.InProgress.Reloading,
            is LoadDataBySelectorState.InProgress -> none()
            else -> 0L.some()
          }
        }
        else -> none()
      }
      collector.emit(newValue)
    }
  }
}
