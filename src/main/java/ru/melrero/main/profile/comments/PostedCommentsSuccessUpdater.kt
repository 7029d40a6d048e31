/*
 * Passes a fetched list of posted reviews to an in-progress load state through its success call,
 * acting as a state-updating function.
 */
package ru.melrero.main.profile.comments

import common.library.core.state.load.LoadDataPlainState

import kotlinx.collections.immutable.PersistentList

import ru.melrero.api.comments.PostedVacancyReview

class PostedCommentsSuccessUpdater(
    private val result: PersistentList<PostedVacancyReview>,
) : (LoadDataPlainState<PersistentList<PostedVacancyReview>>) -> LoadDataPlainState<PersistentList<PostedVacancyReview>> {

    override fun invoke(
        state: LoadDataPlainState<PersistentList<PostedVacancyReview>>,
    ): LoadDataPlainState<PersistentList<PostedVacancyReview>> {
        // Only an InProgress state gets success(result); any other state comes back unchanged, so
        // a late result cannot overwrite it.
        return when (state) {
            is LoadDataPlainState.InProgress -> state.success(result)
            else -> state
        }
    }
}
