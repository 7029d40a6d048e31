/*
 * Suspends while delegating to the fragment's observeCreatedPost observer.
 */
package ru.melrero.main.posts.myPosts

internal suspend fun MyPostsFragment.observeCreatedPostEvents() {
    return observeCreatedPost()
}
