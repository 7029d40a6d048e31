/*
 * Suspending wrapper that hands the view model's state flow to the fragment's observePostUpdated.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.StateFlow

suspend fun CreatePostFragment.observePostUpdatedTask(
    flow: StateFlow<CreatePostViewModel.State>
) {
    observePostUpdated(flow)
}
