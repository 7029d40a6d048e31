/*
 * Suspend state transformer that records the stored error as a failed categories load.
 */
package ru.melrero.main.vacancies

import common.library.core.state.load.LoadDataPlainState

internal class CategoriesFailureUpdate(
  private val error: Throwable
) : suspend (`VacanciesFilterState`) -> `VacanciesFilterState` {
  override suspend fun invoke(
    vacanciesFilterState: `VacanciesFilterState`
  ): `VacanciesFilterState` {
    // Any state other than DataLoading, and any categories state not InProgress, comes back
    // unchanged.
    if (vacanciesFilterState is `VacanciesFilterState`.DataLoading) {
      return vacanciesFilterState.updateCategoriesDataState {
        if (it is `LoadDataPlainState`.InProgress) {
          it.fail(error)
        } else {
          it
        }
      }
    }
    return vacanciesFilterState
  }
}
