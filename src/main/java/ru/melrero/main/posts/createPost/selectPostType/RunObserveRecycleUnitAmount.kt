/*
 * Public suspend wrapper that runs observeRecycleUnitAmount on this fragment.
 */
package ru.melrero.main.posts.createPost.selectPostType

suspend fun SelectPostTypeFragment.runObserveRecycleUnitAmount() {
    observeRecycleUnitAmount()
}
