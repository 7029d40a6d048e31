/*
 * Suspends while the post-deleted observer collects the view model's state flow.
 */
package ru.melrero.main.posts.myPosts

import kotlinx.coroutines.flow.StateFlow

internal suspend fun MyPostsFragment.observePostDeletedEvents(flow: StateFlow<MyPostsViewModel.State>) {
    return flow.observePostDeleted()
}
