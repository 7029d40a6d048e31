/*
 * Maps each view-model state to its deleted post id and passes it on, nulls included.
 */
package ru.melrero.main.posts.myPosts

import kotlinx.coroutines.flow.FlowCollector

class DeletedPostIdCollector<T>(
    private val downstream: FlowCollector<Int?>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a State throws ClassCastException here.
        val deleteId = (value as MyPostsViewModel.State).deletedPost
        downstream.emit(deleteId)
    }
}
