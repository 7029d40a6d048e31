/*
 * Reacts to a failed load by sending a state update: a DataLoading state is resolved through
 * handleAll, and any other state is kept as is.
 */
package ru.melrero.main.profile.comments

import arrow.core.Option
import common.library.android.string.RString

class LoadFailedHandler(private val fragment: CommentsFragment) {

    suspend operator fun invoke(slice: Option<RString>) {
        fragment.state.agent.send { state ->
            if (state is CommentsState.DataLoading) {
                state.handleAll()
            } else {
                state
            }
        }
    }
}
