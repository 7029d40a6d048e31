/*
 * Suspending wrapper that calls the fragment's observeSelectedImage, suspending for as long as it
 * does.
 */
package ru.melrero.main.posts.createPost

suspend fun CreatePostFragment.observeSelectedImageTask() {
    observeSelectedImage()
}
