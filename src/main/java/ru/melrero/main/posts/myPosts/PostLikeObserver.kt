/*
 * Suspends while the post-like observer collects the view model's state flow.
 */
package ru.melrero.main.posts.myPosts

import kotlinx.coroutines.flow.StateFlow

internal suspend fun MyPostsFragment.observePostLikeEvents(flow: StateFlow<MyPostsViewModel.State>) {
    return flow.observePostLike()
}
