/*
 * Suspending PostsFragment extension that hands the state flow to observePostsData.
 */
package ru.melrero.main.posts

import kotlinx.coroutines.flow.StateFlow

internal suspend fun PostsFragment.observePostsDataState(flow: StateFlow<PostsViewModel.State>) {
    flow.observePostsData()
}
