/*
 * Suspending wrapper that hands the view model's state flow to the fragment's
 * loadPostRecycleTypes.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.StateFlow

suspend fun CreatePostFragment.loadPostRecycleTypesTask(flow: StateFlow<CreatePostViewModel.State>) {
    loadPostRecycleTypes(flow)
}
