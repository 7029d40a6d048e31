/*
 * Runs observeNavigationToPublicProfile on the fragment, suspending until that call returns.
 */
package ru.melrero.main.posts

internal suspend fun PostsFragment.navigationToPublicProfileObserver() {
    observeNavigationToPublicProfile()
}
