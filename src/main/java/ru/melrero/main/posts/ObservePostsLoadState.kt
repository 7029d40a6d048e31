/*
 * Suspending PostsFragment extension that only forwards the call to observePostsLoadState.
 */
package ru.melrero.main.posts

internal suspend fun PostsFragment.observePostsLoadStateChanges() {
    observePostsLoadState()
}
