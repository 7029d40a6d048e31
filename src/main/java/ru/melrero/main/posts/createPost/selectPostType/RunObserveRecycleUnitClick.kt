/*
 * Public suspend wrapper that runs observeRecycleUnitClick on this fragment.
 */
package ru.melrero.main.posts.createPost.selectPostType

suspend fun SelectPostTypeFragment.runObserveRecycleUnitClick() {
    observeRecycleUnitClick()
}
