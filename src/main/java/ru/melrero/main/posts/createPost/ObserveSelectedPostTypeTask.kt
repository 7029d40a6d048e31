/*
 * Suspending wrapper that calls the fragment's observeSelectedPostType, suspending for as long as
 * it does.
 */
package ru.melrero.main.posts.createPost

suspend fun CreatePostFragment.observeSelectedPostTypeTask() {
    observeSelectedPostType()
}
