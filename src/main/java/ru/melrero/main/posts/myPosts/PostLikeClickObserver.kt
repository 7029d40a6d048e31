/*
 * Suspends while delegating to the fragment's observePostLikeClick observer.
 */
package ru.melrero.main.posts.myPosts

internal suspend fun MyPostsFragment.observePostLikeClickEvents() {
    return observePostLikeClick()
}
