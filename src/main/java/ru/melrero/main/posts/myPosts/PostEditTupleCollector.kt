/*
 * Turns each (post, position) pair into a post, position and user id triple, reading the user id
 * from the fragment's view model at the moment each pair arrives.
 */
package ru.melrero.main.posts.myPosts

import arrow.core.Tuple3
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.posts.post.Post

class PostEditTupleCollector<T>(
    private val downstream: FlowCollector<Tuple3<Post, Int, UserId>>,
    private val fragment: MyPostsFragment
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a Pair throws ClassCastException here.
        val (post, position) = value as Pair<Post, *>
        val userId = fragment.viewModel.userId.value
        // Nothing is emitted until the user id is known
        if (userId != null)
            // The position must be a Number, otherwise this throws; for example, a Long 3 becomes
            // Int 3.
            downstream.emit(Tuple3(post, (position as Number).toInt(), userId))
    }
}
