/*
 * Binds a fragment to a state flow. Invoking it passes the flow to the loading observer and
 * suspends until that observer returns.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.StateFlow

internal class ObserveLoadingBlock(
    private val fragment: CreatePostFragment,
    private val flow: StateFlow<CreatePostViewModel.State>
) {

    suspend operator fun invoke() {
        fragment.observeLoading(flow)
    }
}
