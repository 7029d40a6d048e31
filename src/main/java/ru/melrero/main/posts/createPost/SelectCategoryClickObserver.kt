/*
 * Collects throttled select-category clicks while the click flow runs, pairs each with the view
 * model's available type sets, and hands the pairs to PostTypeSelectCollector.
 */
package ru.melrero.main.posts.createPost

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick

internal suspend fun CreatePostFragment.observeSelectCategoryClicks(): Unit =
    binding.selectCategory
        .onClick
        .throttleUserInput()
        .let { SelectCategoryPairFlow(it, this) }
        .collect(PostTypeSelectCollector(this))
