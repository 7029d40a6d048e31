/*
 * Public suspend wrapper that runs observeButtonsClick on this fragment.
 */
package ru.melrero.main.posts.createPost.selectPostType

suspend fun SelectPostTypeFragment.runObserveButtonsClick() {
    observeButtonsClick()
}
