/*
 * Suspending wrapper that calls the fragment's observeButtonsClick, suspending for as long as it
 * does.
 */
package ru.melrero.main.posts.createPost

suspend fun CreatePostFragment.observeButtonsClickTask() {
    observeButtonsClick()
}
