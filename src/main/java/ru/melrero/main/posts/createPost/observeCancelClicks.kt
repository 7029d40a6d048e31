/*
 * Collects throttled cancel-button clicks into a CancelConfirmationCollector bound to this
 * fragment.
 */
package ru.melrero.main.posts.createPost

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick

internal suspend fun CreatePostFragment.observeCancelClicks() = binding.cancel.onClick
    .throttleUserInput()
    .collect(CancelConfirmationCollector(this))
