/*
 * Forwards the isPostUpdated pair from each CreatePostViewModel state and skips states where that
 * pair is still null.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.posts.post.Post

class ObservePostUpdatedCollector<T>(
    private val downstream: FlowCollector<Pair<Boolean, Post?>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as CreatePostViewModel.State

        state.isPostUpdated?.let { downstream.emit(it) }
    }
}
