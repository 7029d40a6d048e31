/*
 * Suspending wrapper that hands the view model's state flow to the fragment's observePostType.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.StateFlow

suspend fun CreatePostFragment.observePostTypeTask(
    flow: StateFlow<CreatePostViewModel.State>
) {
    observePostType(flow)
}
