/*
 * Suspends while the loading observer collects the view model's state flow.
 */
package ru.melrero.main.posts.myPosts

import kotlinx.coroutines.flow.StateFlow

internal suspend fun MyPostsFragment.observeLoadingEvents(flow: StateFlow<MyPostsViewModel.State>) {
    return flow.observeLoading()
}
