/*
 * Forwards the selected post type from each CreatePostViewModel state, silently dropping states
 * where no type is selected yet.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.posts.postType.PostType

class ObservePostTypeCollector<T>(
    private val downstream: FlowCollector<PostType>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as CreatePostViewModel.State

        state.selectedPostType?.let { downstream.emit(it) }
    }
}
