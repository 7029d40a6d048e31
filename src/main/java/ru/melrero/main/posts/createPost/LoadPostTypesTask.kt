/*
 * Suspending wrapper that hands the view model's state flow to the fragment's loadPostTypes.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.StateFlow

suspend fun CreatePostFragment.loadPostTypesTask(flow: StateFlow<CreatePostViewModel.State>) {
    loadPostTypes(flow)
}
