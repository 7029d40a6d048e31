/*
 * Makes both the add-post and create-post buttons open the create-post screen: clicks are
 * throttled, passed through filterIfNotLoading, mapped to the current user id, then used for
 * navigation.
 */
package ru.melrero.main.posts

import androidx.lifecycle.lifecycleScope

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick

import kotlinx.coroutines.launch

internal fun PostsFragment.observeButtonsClickEvents() {
    listOf(binding.addPost, binding.createPost).forEach {
        // One coroutine per button, cancelled together with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            ClickUserIdFlow(
                it.onClick
                    .throttleUserInput()
                    .filterIfNotLoading(),
                this@observeButtonsClickEvents
            ).collect(CreatePostCollector(this@observeButtonsClickEvents))
        }
    }
}
