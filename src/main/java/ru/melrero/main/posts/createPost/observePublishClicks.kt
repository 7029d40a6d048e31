/*
 * Handles throttled publish-button clicks: when checkAllFieldsFilled passes, it either updates the
 * post passed in args or publishes a new one.
 */
package ru.melrero.main.posts.createPost

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick

internal suspend fun CreatePostFragment.observePublishClicks() = binding.publishPost.onClick
    .throttleUserInput()
    .collect {
        if (checkAllFieldsFilled()) {
            // An existing post is updated; otherwise a new one is published
            if (args.lightPost != null) {
                args.lightPost?.let(viewModel::updatePost)
            } else {
                // Both analytics events are sent only on the new-post path, before publishPost is
                // called; updates send none.
                metricManager.sendSimpleEvent("successful_creation_post")
                firebaseAnalyticManager.sendSimpleEvent("successful_creation_post")
                viewModel.publishPost()
            }
        }
    }
