/*
 * Pure transition that completes an in-progress favorites load with the given list of vacancies.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.common.vacancy.Vacancy

internal class UpdateSuccessState(
    private val result: PersistentList<Vacancy>,
) : (LoadDataPlainState<PersistentList<Vacancy>>) -> LoadDataPlainState<PersistentList<Vacancy>> {
    override fun invoke(
        state: LoadDataPlainState<PersistentList<Vacancy>>,
    ): LoadDataPlainState<PersistentList<Vacancy>> = when (state) {
        is LoadDataPlainState.InProgress -> state.success(result)
        else -> state
    }
}
