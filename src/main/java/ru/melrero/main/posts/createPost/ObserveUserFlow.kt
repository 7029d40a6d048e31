/*
 * Maps a flow of view model states to a flow of each state's possibly null user.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.profile.User

class ObserveUserFlow(
    private val flow: Flow<CreatePostViewModel.State>
) : Flow<User?> {
    override suspend fun collect(collector: FlowCollector<User?>) {
        // Each collection gets its own collector wrapper.
        flow.collect(ObserveUserCollector<Any?>(collector))
    }
}
