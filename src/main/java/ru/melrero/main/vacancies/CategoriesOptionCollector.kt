/*
 * Adapts a categories-option collector to filter states, forwarding each DataLoading's
 * categoriesDataState as an Option.
 */
package ru.melrero.main.vacancies

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.Category

internal class CategoriesOptionCollector<T>(
  private val downstream: FlowCollector<Option<LoadDataPlainState<PersistentSet<Category>>>>
) : FlowCollector<T> {
  /**
   * Upstream must emit only DataLoading values; a null categoriesDataState becomes None.
   */
  override suspend fun emit(value: T) {
    downstream.emit(
      (value as `VacanciesFilterState`.DataLoading).categoriesDataState.toOption()
    )
  }
}
