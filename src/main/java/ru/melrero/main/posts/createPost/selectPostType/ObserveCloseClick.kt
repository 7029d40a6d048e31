/*
 * Sends clicks on the close button through throttleUserInput into a CloseClickCollector. The
 * collect call suspends the caller until the flow ends or the coroutine is cancelled.
 */
package ru.melrero.main.posts.createPost.selectPostType

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick

/** Start collecting [FragmentSelectPostTypeBinding.close] click events */
suspend fun SelectPostTypeFragment.observeCloseClick() {
    binding.close
        .onClick
        .throttleUserInput()
        .collect(
            collector = CloseClickCollector(
                fragment = this,
            ),
        )
}
