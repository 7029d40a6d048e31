/*
 * Reloads the posts by delegating to the posts adapter's refresh.
 */
package ru.melrero.main.posts.myPosts

internal fun MyPostsFragment.refreshPosts() {
    return postsAdapter.refresh()
}
