/*
 * Forwards the post image of each CreatePostViewModel state downstream, once per incoming state,
 * null images included.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.File

class ObservePostImageCollector<T>(
    private val downstream: FlowCollector<File?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a State throws ClassCastException here.
        val state = value as CreatePostViewModel.State

        downstream.emit(state.postImage)
    }
}
