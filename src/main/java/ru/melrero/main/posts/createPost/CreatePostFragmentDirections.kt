/*
 * Builds the navigation actions that leave the create-post screen. The image-picker action is
 * local to this screen. The two profile routes are delegated to the shared main navigation
 * directions.
 */
package ru.melrero.main.posts.createPost

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The constructor is private, so callers use only the companion functions.
 */
class CreatePostFragmentDirections private constructor() {
    companion object {
        fun actionCreatePostToImagePicker(): NavDirections =
            ActionOnlyNavDirections(R.id.action_create_post_to_image_picker)

        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
