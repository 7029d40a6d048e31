/*
 * Sends throttled clicks on recycleContainerRecycle into a RecycleContainerCollector, which either
 * closes the dialog or rewinds the motion layout. The collect call suspends until the flow ends or
 * the coroutine is cancelled.
 */
package ru.melrero.main.posts.createPost.selectPostType

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick

/** Start collecting [FragmentSelectPostTypeBinding.recycleContainerRecycle] click events */
suspend fun SelectPostTypeFragment.observeRecycleContainerClick() {
    binding.recycleContainerRecycle
        .onClick
        .throttleUserInput()
        .collect(
            collector = RecycleContainerCollector(
                fragment = this,
            ),
        )
}
