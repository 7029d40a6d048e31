/*
 * On each throttled tap of the photo delete control, takes focus and the keyboard away from the
 * description field, then asks the view model to clear the post image.
 */
package ru.melrero.main.posts.createPost

import common.library.android.coroutines.throttleUserInput
import common.library.android.inputMethodManager
import common.library.android.widget.onClick

internal suspend fun CreatePostFragment.observeSelectPhotoDeleteClicks() = binding.selectPhotoDelete.onClick
    .throttleUserInput()
    .collect {
        binding.descriptionText.clearFocus()
        context?.inputMethodManager?.hideSoftInputFromWindow(binding.descriptionText.windowToken, 0)
        viewModel.clearPostImage()
    }
