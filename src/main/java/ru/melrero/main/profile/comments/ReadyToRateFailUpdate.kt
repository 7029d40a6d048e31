/*
 * Function object that moves an in-progress awaiting-review load state to a failed state carrying
 * the given error. Any other state is returned as is, so a failure arriving after the state has
 * left progress cannot replace it.
 */
package ru.melrero.main.profile.comments

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.comments.AwaitingReviewVacancy

internal class ReadyToRateFailUpdate(
    private val error: Throwable,
) : (LoadDataPlainState<PersistentList<AwaitingReviewVacancy>>) -> LoadDataPlainState<PersistentList<AwaitingReviewVacancy>> {

    override fun invoke(
        state: LoadDataPlainState<PersistentList<AwaitingReviewVacancy>>,
    ): LoadDataPlainState<PersistentList<AwaitingReviewVacancy>> =
        if (state is LoadDataPlainState.InProgress<*>) {
            // The `InProgress<*>` check erases the element type, so the state is cast back before
            // calling fail. The result is then widened to the base state type.
            @Suppress("UNCHECKED_CAST") val result =
                (state as LoadDataPlainState.InProgress<PersistentList<AwaitingReviewVacancy>>).fail(
                    error) as LoadDataPlainState<PersistentList<AwaitingReviewVacancy>>
            result
        } else
            state
}
