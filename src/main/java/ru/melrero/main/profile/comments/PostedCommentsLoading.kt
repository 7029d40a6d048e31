/*
 * Builds the posted-comments pipeline from the observed screen state, drops consecutive repeats,
 * and collects it into one PostedCommentsCollector; the call suspends while the flow emits.
 */
package ru.melrero.main.profile.comments

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun CommentsFragment.loadPostedCommentsFlow(
	state: ScreenState<CommentsState>,
) {
	state.observe()
		.postedCommentsSource()
		.postedCommentsDistinct()
		.distinctUntilChanged()
		.filterDefined()
		.postedCommentsMapped()
		.collect(
			PostedCommentsCollector(
				state = state,
				fragment = this,
			)
		)
}
