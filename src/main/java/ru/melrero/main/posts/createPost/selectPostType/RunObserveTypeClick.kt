/*
 * Public suspend wrapper that runs observeTypeClick on this fragment.
 */
package ru.melrero.main.posts.createPost.selectPostType

suspend fun SelectPostTypeFragment.runObserveTypeClick() {
    observeTypeClick()
}
