/*
 * Narrows a CreatePostViewModel state stream to post-update results; every collect call starts a
 * new upstream collection wrapped in ObservePostUpdatedCollector.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.posts.post.Post

class ObservePostUpdatedFlow(
    private val upstream: Flow<CreatePostViewModel.State>,
) : Flow<Pair<Boolean, Post?>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Post?>>) {
        upstream.collect(ObservePostUpdatedCollector(collector))
    }
}
