/*
 * Public suspend wrapper that runs observeRecycleTypeClick on this fragment.
 */
package ru.melrero.main.posts.createPost.selectPostType

suspend fun SelectPostTypeFragment.runObserveRecycleTypeClick() {
    observeRecycleTypeClick()
}
