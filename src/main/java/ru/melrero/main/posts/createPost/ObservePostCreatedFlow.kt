/*
 * Turns a stream of CreatePostViewModel states into a stream of flag-and-post pairs by handing
 * each state to PostCreatedCollector.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.posts.post.Post

class ObservePostCreatedFlow(
    private val upstream: Flow<CreatePostViewModel.State>,
) : Flow<Pair<Boolean, Post?>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Post?>>) {
        upstream.collect(PostCreatedCollector(collector))
    }
}
