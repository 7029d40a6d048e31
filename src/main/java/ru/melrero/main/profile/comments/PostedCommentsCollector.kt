/*
 * Fetches the user's posted comments each time an in-progress value arrives and writes the result
 * into the shared screen state through its agent. Both the success and the failure update apply
 * only while the state is still DataLoading, so any later state is left as it is. The list
 * collector only appends pairs.
 */
package ru.melrero.main.profile.comments

import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.comments.PostedVacancyReview
import ru.melrero.domain.vacancy.Vacancy

@Suppress("FunctionName")
internal class PostedCommentsCollector(
	private val state: ScreenState<CommentsState>,
	private val fragment: CommentsFragment,
) : FlowCollector<LoadDataPlainState.InProgress<PersistentList<PostedVacancyReview>>> {

	/**
	 * The emitted value is never read; it only triggers a fetch, so each repeated emission fetches
	 * again.
	 */
	override suspend fun emit(value: LoadDataPlainState.InProgress<PersistentList<PostedVacancyReview>>) {
		try {
			val postedComments = fragment.api.profile().getPostedComments()

			// The update is a function of the previous state, so a state that has left DataLoading
			// during the fetch comes back unchanged.
			state.agent.send { prev ->
				if (prev is CommentsState.DataLoading) {
					prev.updatePostedCommentsDataState(postedCommentsLoaded(postedComments))
				} else {
					prev
				}
			}
		} catch (e: CancellationException) {
			// Cancellation ends the loading without touching the state.
		} catch (e: Throwable) {
			fragment.logger.warning(PostedCommentsFailedMessage)
			state.agent.send { prev ->
				if (prev is CommentsState.DataLoading) {
					// Only a posted-comments state that is still InProgress is failed with the
					// caught error; a settled state keeps its value.
					prev.updatePostedCommentsDataState { dataState ->
						if (dataState is LoadDataPlainState.InProgress) {
							dataState.fail(e)
						} else {
							dataState
						}
					}
				} else {
					prev
				}
			}
		}
	}
}

internal class PostedCommentsListCollector(
    private val postedVacancyReviewAndVacancy: MutableList<Pair<PostedVacancyReview, Vacancy>>
) {
    /**
     * Appends in call order to the caller's list and keeps duplicates.
     */
    suspend operator fun invoke(item: Pair<PostedVacancyReview, Vacancy>) {
        postedVacancyReviewAndVacancy.add(item)
    }
}
