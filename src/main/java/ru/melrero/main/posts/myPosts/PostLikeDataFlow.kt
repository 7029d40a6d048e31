/*
 * Projects a state flow onto its like data. Every collect starts a new upstream collection through
 * PostLikeDataCollector, and repeated values are not filtered out.
 */
package ru.melrero.main.posts.myPosts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostLikeDataFlow(
    private val upstream: Flow<MyPostsViewModel.State>
): Flow<MyPostsViewModel.State.PostLikeData?> {

    override suspend fun collect(collector: FlowCollector<MyPostsViewModel.State.PostLikeData?>) {
        upstream.collect(PostLikeDataCollector(collector))
    }
}
