/*
 * Wraps a flow of (post, position) pairs so that collecting it yields triples carrying the current
 * user id, built by PostEditTupleCollector for each pair. Pairs that arrive while the user id is
 * null are dropped, not held back.
 */
package ru.melrero.main.posts.myPosts

import arrow.core.Tuple3
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.posts.post.Post

class PostEditTupleFlow(
    private val upstream: Flow<Pair<Post, *>>,
    private val fragment: MyPostsFragment
): Flow<Tuple3<Post, Int, UserId>> {

    override suspend fun collect(collector: FlowCollector<Tuple3<Post, Int, UserId>>) {
        upstream.collect(PostEditTupleCollector(collector, fragment))
    }
}
