/*
 * Maps filter states to optional categories load states by collecting upstream through
 * CategoriesOptionCollector.
 */
package ru.melrero.main.vacancies

import arrow.core.Option
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.Category

internal class CategoriesOptionFlow(
  private val upstream: Flow<VacanciesFilterState>
) : Flow<Option<LoadDataPlainState<PersistentSet<Category>>>> {
  override suspend fun collect(
    collector: FlowCollector<Option<LoadDataPlainState<PersistentSet<Category>>>>
  ) {
    // Each collect starts a fresh upstream collection, and every upstream value must be
    // DataLoading.
    upstream.collect(CategoriesOptionCollector(collector))
  }
}
