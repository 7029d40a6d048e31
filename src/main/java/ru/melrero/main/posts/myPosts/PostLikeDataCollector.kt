/*
 * Passes on the like data held in each view-model state, which is null when the state has none.
 */
package ru.melrero.main.posts.myPosts

import kotlinx.coroutines.flow.FlowCollector

class PostLikeDataCollector<T>(
    private val downstream: FlowCollector<MyPostsViewModel.State.PostLikeData?>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a State throws ClassCastException here.
        val postLiked = (value as MyPostsViewModel.State).isPostLiked
        downstream.emit(postLiked)
    }
}
