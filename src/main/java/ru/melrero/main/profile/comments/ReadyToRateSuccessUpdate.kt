/*
 * Function object that completes an in-progress awaiting-review load state with the given result
 * via success. Any other state is returned unchanged, so a result cannot overwrite a state that is
 * no longer loading.
 */
package ru.melrero.main.profile.comments

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.comments.AwaitingReviewVacancy

internal class ReadyToRateSuccessUpdate(
    private val result: Any?,
) : (LoadDataPlainState<PersistentList<AwaitingReviewVacancy>>) -> LoadDataPlainState<PersistentList<AwaitingReviewVacancy>> {

    override fun invoke(
        state: LoadDataPlainState<PersistentList<AwaitingReviewVacancy>>,
    ): LoadDataPlainState<PersistentList<AwaitingReviewVacancy>> =
        if (state is LoadDataPlainState.InProgress<*>) {
            // Only the PersistentList part of the cast on result is checked at runtime. A null or
            // non-list result throws here, but only when the state is in progress.
            @Suppress("UNCHECKED_CAST") val updated =
                (state as LoadDataPlainState.InProgress<PersistentList<AwaitingReviewVacancy>>).success(
                    result as PersistentList<AwaitingReviewVacancy>) as LoadDataPlainState<PersistentList<AwaitingReviewVacancy>>
            updated
        } else
            state
}
