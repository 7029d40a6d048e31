/*
 * Passes on each state's loading flag, and a state whose flag is null sends nothing downstream.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<CreatePostViewModel.State> {
    override suspend fun emit(value: CreatePostViewModel.State) {
        value.isLoading
            ?.run { downstream.emit(this) }
    }
}
