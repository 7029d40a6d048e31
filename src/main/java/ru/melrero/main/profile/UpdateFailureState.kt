/*
 * Pure transition on a favorites data state that fails an in-progress load with the stored error.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.common.vacancy.Vacancy

internal class UpdateFailureState(
    val error: Throwable,
) : (LoadDataPlainState<PersistentList<Vacancy>>) -> LoadDataPlainState<PersistentList<Vacancy>> {
    override fun invoke(
        state: LoadDataPlainState<PersistentList<Vacancy>>,
    ): LoadDataPlainState<PersistentList<Vacancy>> = when (state) {
        is LoadDataPlainState.InProgress -> state.fail(error)
        else -> state
    }
}
