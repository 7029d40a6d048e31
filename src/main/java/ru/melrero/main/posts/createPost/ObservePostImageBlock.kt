/*
 * Binds a fragment to a state flow. Invoking it passes the flow to the post-image observer and
 * suspends until that observer returns.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.StateFlow

internal class ObservePostImageBlock(
    private val fragment: CreatePostFragment,
    private val flow: StateFlow<CreatePostViewModel.State>
) {

    suspend operator fun invoke() {
        fragment.observePostImage(flow)
    }
}
