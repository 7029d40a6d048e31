/*
 * Moves the fragment's screen state from idle to data loading.
 */
package ru.melrero.main.profile.comments

class CommentsFragmentInitDataAction(
    private val fragment: CommentsFragment
) : suspend (CommentsState.Idle) -> Unit {

    override suspend fun invoke(idle: CommentsState.Idle) {
        // The update re-checks the state it is given, so it only requests loading if the state is
        // still idle. Any other state is kept.
        fragment.state.agent.send { state ->
            if (state !is CommentsState.Idle) state
            else state.requestDataLoading()
        }
    }
}
