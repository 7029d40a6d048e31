/*
 * Suspend state transformer that stores the loaded category set as a successful categories load.
 */
package ru.melrero.main.vacancies

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.Category

internal class CategoriesSuccessUpdate(
  private val result: PersistentSet<Category>
) : suspend (VacanciesFilterState) -> VacanciesFilterState {
  override suspend fun invoke(
    vacanciesFilterState: VacanciesFilterState
  ): VacanciesFilterState {
    // Only a DataLoading state with an InProgress categories load changes; an already failed load,
    // say, keeps its error and drops this result.
    if (vacanciesFilterState is `VacanciesFilterState`.DataLoading) {
      return vacanciesFilterState.updateCategoriesDataState { dataState ->
        if (dataState is `LoadDataPlainState`.InProgress) {
          dataState.success(result)
        } else {
          dataState
        }
      }
    }
    return vacanciesFilterState
  }
}
