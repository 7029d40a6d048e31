/*
 * Turns each view-model state into one Boolean telling whether the post form is complete.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.FlowCollector

internal class InputWarningCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<CreatePostViewModel.State> {
    override suspend fun emit(value: CreatePostViewModel.State) {
        // Trailing spaces don't count, so 19 letters followed by spaces still give false.
        downstream.emit(
            value.description != null && value.description.trimEnd().length >= 20 && value.postImage != null && value.selectedPostType != null
        )
    }
}
