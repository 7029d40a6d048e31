/*
 * On each throttled tap of the photo container, clears focus from the description field and hides
 * the keyboard, then shows the photo selection dialog.
 */
package ru.melrero.main.posts.createPost

import common.library.android.coroutines.throttleUserInput
import common.library.android.inputMethodManager
import common.library.android.widget.onClick

internal suspend fun CreatePostFragment.observeSelectPhotoClicks() = binding.selectPhotoContainer.onClick
    .throttleUserInput()
    .collect {
        binding.descriptionText.clearFocus()
        context?.inputMethodManager?.hideSoftInputFromWindow(binding.descriptionText.windowToken, 0)
        selectPhotoDialog().show()
    }
