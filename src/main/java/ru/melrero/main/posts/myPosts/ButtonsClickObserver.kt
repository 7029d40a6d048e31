/*
 * Exposes the fragment's button-click observation as a single suspend call that returns whatever
 * the fragment's observer returns.
 */
package ru.melrero.main.posts.myPosts

private class ButtonsClickObserver(
    private val fragment: MyPostsFragment
) {

    suspend fun observe() = fragment.observeButtonsClick()
}
