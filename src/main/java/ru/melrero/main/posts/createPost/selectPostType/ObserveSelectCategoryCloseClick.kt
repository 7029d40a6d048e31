/*
 * Sends throttled clicks on selectCategoryClose into a SelectCategoryCollector, which either
 * closes the dialog or rewinds the motion layout. The collect call suspends until the flow ends or
 * the coroutine is cancelled.
 */
package ru.melrero.main.posts.createPost.selectPostType

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick

/** Start collecting [FragmentSelectPostTypeBinding.selectCategoryClose] click events */
suspend fun SelectPostTypeFragment.observeSelectCategoryCloseClick() {
    binding.selectCategoryClose
        .onClick
        .throttleUserInput()
        .collect(
            collector = SelectCategoryCollector(
                fragment = this,
            ),
        )
}
